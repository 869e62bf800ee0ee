package unnamed

/** The launcher [BridgeUtils.rememberResultRegistry] returns: the install launcher, launching through [holder]. */
class ActivityResultLauncher(holder: ActivityResultLauncherHolder) : MutableProvider(holder::launch)
