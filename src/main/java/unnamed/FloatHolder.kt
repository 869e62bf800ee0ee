package unnamed

/** Holds a float. */
class FloatHolder(var value: Float = 0f)
