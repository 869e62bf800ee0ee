package unnamed

object jk0 {
    @JvmStatic fun d0(setter: mg, composer: n51, value: Any?) = NodeUpdater.set(setter, composer, value)

    @JvmStatic fun X(composer: n51, callback: z8) = NodeUpdater.update(composer, callback)

    @Suppress("UNCHECKED_CAST")
    private fun <T> remember(composer: n51, init: () -> T) = composer.M().takeIf { it !== nc0.a } as T? ?: init().also(composer::h0)

    /** A state remembered across passes holding [value], the latest one given. */
    @JvmStatic fun Z(value: Any?, composer: n51) = remember(composer) { y72(value) }.also { it.value = value }

    /** An infinite transition: the values it animates. */
    @JvmStatic fun Y(changed: Int, composer: n51) = remember(composer) { ArrayList<oi1>() }

    /** A value of [transition] animated from [initial] to [target] by [spec]. */
    @JvmStatic
    fun d(transition: ArrayList<oi1>, initial: Float, target: Float, spec: Any, label: String, composer: n51, changed: Int, defaults: Int) =
        remember(composer) { oi1(initial).also(transition::add) }
}
