package unnamed

/**
 * A small set kept as its elements' hashes in ascending order ([h]) beside the elements ([i]);
 * the first [j] slots are in use. Lookups go through [BridgeUtils.indexOfElement].
 */
class ArraySet {
    @JvmField var h = IntArray(0)
    @JvmField var i = arrayOfNulls<Any?>(0)
    @JvmField var j = 0

    operator fun contains(element: Any?) = BridgeUtils.indexOfElement(this, element, element.hashCode()) >= 0

    /** Adds [element] unless present, keeping equal hashes side by side; true when added. */
    fun add(element: Any?): Boolean {
        val hash = element.hashCode()
        val index = BridgeUtils.indexOfElement(this, element, hash)
        if (index >= 0) return false
        val at = index.inv()
        val (hashes, elements) = h to i
        h = IntArray(j + 1) { if (it < at) hashes[it] else if (it == at) hash else hashes[it - 1] }
        i = Array(j + 1) { if (it < at) elements[it] else if (it == at) element else elements[it - 1] }
        j++
        return true
    }
}
