package unnamed

/** A navigation route's entry and an event it sees; the lambdas given them use neither. */
class RouteHandle

class RouteEvent

/** What retries a failed route; its next attempt time is ScanScreenComposables case 18. */
class RouteFailureHandler

/** A clock in milliseconds. */
class Clocks(private val millis: () -> Long) {
    fun now() = millis()

    companion object { @JvmField val SYSTEM = Clocks(System::currentTimeMillis) }
}

/** Entries by position, each a key, a value and a label. */
class IndexedLookup(private val entries: List<Entry>) {
    class Entry(@JvmField val key: Any?, @JvmField val value: Any?, @JvmField val label: String)

    fun keyAt(index: Int) = entries[index].key

    fun valueAt(index: Int) = entries[index].value

    fun labelAt(index: Int) = entries[index].label

    fun entryAt(index: Int) = entries[index]
}
