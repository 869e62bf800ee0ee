package unnamed

/** [VerticalAlignment]'s short name. */
class bq(bias: Float) : VerticalAlignment(bias)
