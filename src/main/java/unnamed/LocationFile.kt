package unnamed

import android.content.Context
import java.io.File

/** One saved location: its id and name, the server settings, extra data and the last known state. */
class StoredLocation(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val settings: Map<String, Any?>,
    @JvmField val extra: String?,
    @JvmField val state: LocationInfo?,
) {
    /** The server settings the tunnel, the ping and the list use. */
    fun config() = LocationConfig(name, settings["server"] as String?, settings["protocol"] as String?, settings["transport"] as String?)

    fun toMap() = mapOf("id" to id, "name" to name, "settings" to settings, "extra" to extra, "state" to state?.toMap())
}

/** A location's last known state, as its row shows it: names, flag, traffic, IP, a label and the country. */
class LocationInfo(
    @JvmField val displayName: String?,
    @JvmField val flag: String?,
    @JvmField val used: String?,
    @JvmField val available: String?,
    @JvmField val ip: String?,
    @JvmField val label: String?,
    @JvmField val country: LocationCountry?,
) {
    fun toMap() = mapOf("displayName" to displayName, "flag" to flag, "used" to used, "available" to available, "ip" to ip, "label" to label, "country" to country?.let { mapOf("flag" to it.flag) })

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun of(map: Map<String, Any?>) = LocationInfo(
            map["displayName"] as String?, map["flag"] as String?, map["used"] as String?, map["available"] as String?,
            map["ip"] as String?, map["label"] as String?, (map["country"] as Map<String, Any?>?)?.let { LocationCountry(it["flag"] as String?) },
        )
    }
}

class LocationCountry(@JvmField val flag: String?)

/** The saved locations file: the locations and the active one's id. */
class LocationFile(@JvmField val locations: List<StoredLocation>, @JvmField val activeId: String?) {
    /** What the file holds; the app reads its locations and active id. */
    fun content(): LocationFile = this

    companion object {
        fun serializer(): Deserializer = Serializer
    }

    @Suppress("UNCHECKED_CAST")
    private object Serializer : Deserializer(NamedDescriptor("LocationFile")) {
        override fun serialize(writer: ValueWriter, value: Any?) = (value as LocationFile).let {
            (writer as JsonWriter).writeElement(mapOf("activeId" to it.activeId, "locations" to it.locations.map(StoredLocation::toMap)))
        }

        override fun deserialize(reader: ValueReader): Any {
            val root = (reader as JsonReader).readElement() as Map<String, Any?>
            val locations = (root["locations"] as List<Map<String, Any?>>? ?: emptyList()).map {
                StoredLocation(
                    it["id"] as String,
                    it["name"] as String? ?: "",
                    it["settings"] as Map<String, Any?>? ?: emptyMap(),
                    it["extra"] as String?,
                    (it["state"] as Map<String, Any?>?)?.let(LocationInfo::of),
                )
            }
            return LocationFile(locations, root["activeId"] as String?)
        }
    }
}

/** Where the app keeps its saved locations: files in the app's files folder, in the JSON format. */
class LocationStore(@JvmField val context: Context, @JvmField val json: JsonCodec = JsonCodec()) {
    /** The saved locations of locations_v4.json, else locations_v3.json; null for none or a broken file. */
    suspend fun read(): LocationFile? = runBlock(SuspendActionContinuation(this, null, 10), null) as LocationFile?
}

object FileUtils {
    @JvmStatic
    fun readText(file: File): String = file.readText()
}

/** A failed outcome kept as a value. */
class ResultFailure(@JvmField val exception: Throwable)
