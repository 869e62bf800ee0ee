/*
 * Declares the preference keys of the settings, each made from its name, and the selection values
 * that SettingsStore's selectOption, selectToggle and selectRange take.
 */
package unnamed

object SettingsKeys {
    @JvmField val DISPLAY_NAME = PreferenceKey("display_name")
    @JvmField val DISPLAY_NAME_MIGRATED = PreferenceKey("display_name_migrated")
    @JvmField val INSTANCE_ID = PreferenceKey("instance_id")
    @JvmField val TEXT_OPTION = PreferenceKey("text_option")
    @JvmField val NUMBER_OPTION = PreferenceKey("number_option")
    @JvmField val SELECTED_OPTION = PreferenceKey("selected_option")
    @JvmField val SELECTED_TOGGLE = PreferenceKey("selected_toggle")
    @JvmField val RANGE_START = PreferenceKey("range_start")
    @JvmField val RANGE_END = PreferenceKey("range_end")
}

object PreferenceKeys {
    @JvmField val SELECTED_TEXT = PreferenceKey("selected_text")
}

class OptionSelection(@JvmField val value: String)

class ToggleSelection(@JvmField val value: Boolean)

/**
 * Carries both ends of a range as plain ints; nothing here checks that start is at most end.
 */
class RangeSelection(@JvmField val start: Int, @JvmField val end: Int)
