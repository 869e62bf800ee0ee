package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** A location's server settings: its name, the server (host:port), protocol and transport. */
class LocationConfig(
    @JvmField val name: String,
    @JvmField val serverName: String?,
    @JvmField val protocol: String?,
    @JvmField val transport: String?,
) {
    fun displayName() = name.ifBlank { serverName ?: "" }

    fun isComplete() = !serverName.isNullOrBlank() && !protocol.isNullOrBlank() && !transport.isNullOrBlank()

    fun normalized() = LocationConfig(name.trim(), serverName?.trim(), protocol?.trim(), transport?.trim())

    /** The config as the transport takes it: JSON of the server, protocol and transport. */
    fun toJson() = TextSink().also {
        JsonWriter(it).writeElement(mapOf("server" to serverName, "protocol" to protocol, "transport" to transport))
    }.toString()
}

/** A row of the locations list. */
class LocationItem(
    @JvmField val id: String, @JvmField val name: String, @JvmField val config: LocationConfig, @JvmField val extra: String?, @JvmField val state: LocationInfo?,
)

/** The saved locations: read through [LocationStore], written back to locations_v4.json. */
class LocationRepository(private val context: Context) {
    private val store = LocationStore(context)

    suspend fun loadLocations() = store.read() ?: LocationFile(emptyList(), null)

    suspend fun getActiveLocation() = loadLocations().let { file -> file.locations.firstOrNull { it.id == file.activeId } }

    /** Adds a location unless its config is incomplete; returns how many entries were added. */
    suspend fun addLocation(name: String, settings: Map<String, Any?>): Int {
        val location = StoredLocation(UUID.randomUUID().toString(), name, settings, null, null)
        if (!location.config().normalized().isComplete()) return 0
        val file = loadLocations()
        write(LocationFile(file.locations + location, file.activeId))
        return 1
    }

    suspend fun setActiveLocation(id: String?) = write(LocationFile(loadLocations().locations, id))

    private fun write(file: LocationFile) =
        File(context.filesDir, "locations_v4.json").writeText(store.json.encode(LocationFile.serializer(), file))
}

fun interface ResultCallback {
    fun onResult(count: Int)
}

fun interface LoadCallback {
    fun onLoaded()
}

fun interface SubscriptionRefresher {
    fun refresh()
}

/** The location editor's form: setting name to value. */
class LocationForm {
    @JvmField val fields = LinkedHashMap<String, Any?>()

    fun snapshot(): Map<String, Any?> = LinkedHashMap(fields)
}

/** The locations list: its items, the selected id and the pings of its servers. */
class LocationListModel(
    @JvmField val repository: LocationRepository,
    private val scope: CoroutineScope,
    private val pinger: Dispatcher = Dispatcher(),
) : SubscriptionRefresher {
    @Volatile
    @JvmField
    var loadGeneration = 0
    @JvmField val items = ArrayList<LocationItem>()
    @JvmField val selectedId = MutableStateFlow<String?>(null)
    @JvmField val pings = PingState(4)
    @JvmField var pingError: String? = null

    /** Reloads the list; a reload started later supersedes this one. */
    fun reload(callback: LoadCallback = LoadCallback {}): Job {
        val generation = ++loadGeneration
        return scope.launch { LocationSelectCoroutine(this@LocationListModel, generation, callback)(this) }
    }

    override fun refresh() {
        reload()
    }

    /** Pings every listed server; [reset] gets how many answered with a time, and the total, once all have answered. */
    fun pingAll(reset: (Int, Int) -> Unit): List<Job> {
        val timed = Counter()
        val done = Counter()
        val targets = items.toList()
        return targets.map { item ->
            pings.pingers.add(item.id)
            scope.launch { pingRetry(pings, PingTarget(item.id, item.config.normalized()), timed, done, targets.size, reset, { pingError = it }, pinger) }
        }
    }
}

/** Adds locations from its form to the list's repository. */
class LocationEditor(private val context: Context, @JvmField val list: LocationListModel, private val scope: CoroutineScope) {
    @JvmField val repository = list.repository
    @JvmField val settings = LocationForm()

    /** Adds the form as a location named [name]; the count goes to [callback], by default a toast on the main thread. */
    fun add(name: String, callback: ResultCallback = ResultCallback { count ->
        Handler(Looper.getMainLooper()).post { BackgroundTask(count, 0, list, context).call() }
    }): Job = scope.launch { LocationSelectCoroutine(this@LocationEditor, name, callback)(this) }

    suspend fun reload() = list.reload().join()
}
