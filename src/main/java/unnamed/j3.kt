package unnamed

/** Merged lambda class; case 0 (in use) registers a launcher under [key] into [holder]; results go to [onResult]'s latest callback. */
class j3(private val holder: d3, private val registry: db0, private val key: String, private val contract: c3, private val onResult: y72<*>, index: Int) : v31 {
    override fun invoke(scope: Any?): Any? {
        holder.launcher = registry.register(key, contract) { (onResult.value as v31).invoke(it) }
        return Unit
    }
}
