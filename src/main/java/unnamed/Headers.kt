package unnamed

/** HTTP headers in the order received: name and value of each, given as name, value, name, value... */
class Headers(private vararg val namesAndValues: String) {
    fun size() = namesAndValues.size / 2

    /** The name of header [index]. */
    fun name(index: Int) = namesAndValues[2 * index]

    /** The value of header [index]. */
    fun value(index: Int) = namesAndValues[2 * index + 1]
}
