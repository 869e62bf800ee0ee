package unnamed

/** Merged lambda class; case 0 (in use) registers a launcher under [key] into [holder]; results go to [onResult]'s latest callback. */
class RegisterLauncherEffect(private val holder: ActivityResultLauncherHolder, private val registry: ActivityResultRegistry, private val key: String, private val contract: ActivityResultContract, private val onResult: MutableState<*>, index: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        holder.launcher = registry.register(key, contract) { (onResult.value as (Any?) -> Any?).invoke(it) }
        return Unit
    }
}
