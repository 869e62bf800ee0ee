package unnamed

/** A key and its value. */
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

object MapUtils {
    /** A map of the pairs, in their order. */
    @JvmStatic
    fun mapOf(vararg pairs: ValuePair): Map<Any?, Any?> = pairs.associate { it.first to it.second }
}
