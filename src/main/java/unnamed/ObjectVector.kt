package unnamed

/** A growable array: the first [size] slots of [content] hold the items, in order. */
open class ObjectVector<T>(@JvmField var content: Array<T?>) {
    @JvmField var size = 0

    fun add(item: T) {
        if (size == content.size) content = content.copyOf(size * 2 + 1)
        content[size++] = item
    }
}

