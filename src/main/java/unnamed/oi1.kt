package unnamed

/** An animated value, held by [j]. No frame clock runs here, so it stays at [initial]. */
class oi1(initial: Float) {
    @JvmField val j = MutableState(initial)
}
