package unnamed

/** A linear gradient through [colors] from [start] to [end] (x and y float bits, high and low). */
class LinearGradient(@JvmField val colors: List<*>, stops: List<*>?, @JvmField val start: Long, @JvmField val end: Long)
