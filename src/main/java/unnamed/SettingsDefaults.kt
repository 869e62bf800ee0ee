/*
 * Gives fresh defaults: a "device-" name from a random UUID's first eight hex digits, and a whole
 * random UUID as id.
 */
package unnamed

import java.util.UUID

/** Fresh values for settings that are missing. */
object SettingsDefaults {
    @JvmStatic
    fun createName(): String = "device-" + UUID.randomUUID().toString().substring(0, 8)

    @JvmStatic
    fun createId(): String = UUID.randomUUID().toString()
}

object StringChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
