package unnamed

/** A shape whose corners are rounded by [size] (dp) rather than a percentage. */
class RoundedCornerShape(@JvmField val size: Float) : CornerShape(0)
