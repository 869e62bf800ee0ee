package unnamed

/** The settings as an edit block sees them; what it sets is written when the block returns. */
class PreferenceEditor(stored: Map<String, Any?>) {
    private val values = HashMap(stored)
    val changes = LinkedHashMap<String, Any?>()

    operator fun get(key: PreferenceKey): Any? = values[key.name]

    operator fun set(key: PreferenceKey, value: Any?) {
        values[key.name] = value
        changes[key.name] = value
    }

    fun put(key: PreferenceKey, value: Any?) = set(key, value)
}
