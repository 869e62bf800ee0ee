package unnamed

/** The name a setting is stored under. */
class PreferenceKey(@JvmField val name: String)
