package unnamed

/** The launcher [BridgeUtils.rememberResultRegistry] returns: the install launcher, launching through [holder]. */
class a22(holder: d3) : MutableProvider(holder::launch)
