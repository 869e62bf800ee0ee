package unnamed

object RememberedStates {
    @Suppress("UNCHECKED_CAST")
    private fun <T> remember(composer: Composer, init: () -> T) = composer.rememberedValue().takeIf { it !== ComposeSlots.EMPTY } as T? ?: init().also(composer::updateRememberedValue)

    /** A state remembered across passes holding [value], the latest one given. */
    @JvmStatic fun rememberUpdatedState(value: Any?, composer: Composer) = remember(composer) { MutableState(value) }.also { it.value = value }

    /** An infinite transition: the values it animates. */
    @JvmStatic fun rememberInfiniteTransition(changed: Int, composer: Composer) = remember(composer) { ArrayList<AnimatedFloat>() }

    /** A value of [transition] animated from [initial] to [target] by [spec]. */
    @JvmStatic
    fun animateFloat(transition: ArrayList<AnimatedFloat>, initial: Float, target: Float, spec: Any, label: String, composer: Composer, changed: Int, defaults: Int) =
        remember(composer) { AnimatedFloat(initial).also(transition::add) }
}
