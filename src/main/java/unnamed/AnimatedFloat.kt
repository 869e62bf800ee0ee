package unnamed

/** An animated value, held by [state]. No frame clock runs here, so it stays at [initial]. */
class AnimatedFloat(initial: Float) {
    @JvmField val state = MutableState(initial)
}
