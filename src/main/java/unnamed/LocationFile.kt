package unnamed

import android.content.Context
import java.io.File

/** One saved location: its id and name, the server settings, extra data and the last known state. */
class StoredLocation(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val settings: Map<String, Any?>,
    @JvmField val extra: String?,
    @JvmField val state: Map<String, Any?>?,
)

/** The saved locations file: the locations and the active one's id. */
class LocationFile(@JvmField val locations: List<StoredLocation>, @JvmField val activeId: String?) {
    /** What the file holds; the app reads its locations and active id. */
    fun content(): LocationFile = this

    companion object {
        fun serializer(): Deserializer = Serializer
    }

    @Suppress("UNCHECKED_CAST")
    private object Serializer : Deserializer(NamedDescriptor("LocationFile")) {
        override fun serialize(writer: ValueWriter, value: Any?) = throw UnsupportedOperationException()

        override fun deserialize(reader: ValueReader): Any {
            val root = (reader as JsonReader).readElement() as Map<String, Any?>
            val locations = (root["locations"] as List<Map<String, Any?>>? ?: emptyList()).map {
                StoredLocation(
                    it["id"] as String,
                    it["name"] as String? ?: "",
                    it["settings"] as Map<String, Any?>? ?: emptyMap(),
                    it["extra"] as String?,
                    it["state"] as Map<String, Any?>?,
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
