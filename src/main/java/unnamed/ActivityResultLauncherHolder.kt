package unnamed

/** Holds the launcher a registry gave. */
class ActivityResultLauncherHolder {
    @JvmField var launcher: MutableProvider? = null

    fun launch(input: Any?) = (launcher ?: throw IllegalStateException("Launcher has not been initialized")).launch(input)
}
