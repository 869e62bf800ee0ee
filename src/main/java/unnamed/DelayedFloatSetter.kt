package unnamed

/**
 * Builds a suspend block that stores the value produced by [delayer] in [sink].
 */
internal fun DelayedFloatSetter(
    sink: FloatHolder,
    delayer: DelayFunction,
    source: FloatSource,
    delayMs: Float
): suspend Modulator.(Subject) -> Unit = {
    sink.value = delayer.evaluate({ source.valueFor(this) }, delayMs)
}
