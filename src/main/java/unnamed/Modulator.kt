package unnamed

/** Receiver of a modulation block; a [FloatSource] gives its value for it. */
class Modulator
