package unnamed

/** Bytes held in segments [l]; [m] holds each segment's end offset in the whole, ascending. */
class SegmentedBytes(@JvmField val l: Array<ByteArray>) {
    @JvmField val m: IntArray = l.map { it.size }.runningReduce(Int::plus).toIntArray()
}
