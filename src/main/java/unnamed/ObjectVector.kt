package unnamed

/** A growable array: the first [size] slots of [content] hold the items, in order. */
open class ObjectVector<T>(@JvmField var content: Array<T?>) {
    @JvmField var size = 0

    fun add(item: T) {
        if (size == content.size) content = content.copyOf(size * 2 + 1)
        content[size++] = item
    }
}

class e82(content: Array<b52?>) : ObjectVector<b52>(content) {
    fun b(node: b52) = add(node)
}
