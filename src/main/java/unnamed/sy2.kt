package unnamed

/** A shape whose corners are rounded by [size] (dp) rather than a percentage. */
class sy2(@JvmField val size: Float) : CornerShape(0)
