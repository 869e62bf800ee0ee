package unnamed

/** Gives a float for a [Modulator]. */
class FloatSource(private val value: (Modulator) -> Float) {
    fun valueFor(modulator: Modulator): Float = value(modulator)
}
