package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/** The servers being pinged, the permits that bound how many pings run at once, and each server's time (null: none). */
class PingState(permits: Int) {
    @JvmField val pingers = HashSet<String>()
    @JvmField val handle = Semaphore(permits)
    @JvmField val results = MutableStateFlow<Map<String, Int?>>(emptyMap())

    fun copyResults() = results.value

    fun setResults(results: Map<String, Int?>) {
        this.results.value = results
    }
}

class PingTarget(@JvmField val id: String, @JvmField val config: LocationConfig)

class Counter {
    @JvmField var count = 0
}

/** The app's shared HTTP client, built on first use by [ProviderFactory] case 28. */
object AppHttp {
    @JvmStatic
    val client by lazy { ProviderFactory(28).call() as HttpClient }
}

/** Pings servers: times an HTTP GET of a server's root. */
class Dispatcher(private val client: HttpClient = AppHttp.client) {
    /** The request's time in ms; a failed request throws. */
    suspend fun ping(config: LocationConfig): Long = withContext(Dispatchers.IO) {
        val start = System.nanoTime()
        client.get("http://${config.serverName}/").disconnect()
        (System.nanoTime() - start) / 1_000_000
    }
}
