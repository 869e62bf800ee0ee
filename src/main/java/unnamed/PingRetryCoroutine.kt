/*
 * Pings one target while holding a permit from the shared handle, then writes the elapsed
 * milliseconds, or null on failure, into a copy of the shared results and publishes it. Every path
 * removes the target from pingers. Each finished ping bumps pings, and only a ping that produced a
 * time bumps retries.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull

suspend fun pingRetry(
    servers: PingState,
    server: PingTarget,
    retries: Counter,
    pings: Counter,
    expectedAmount: Int,
    reset: (Int, Int) -> Unit,
    onError: (String) -> Unit,
    pinger: Dispatcher
) {
    val pingers = servers.pingers
    val mutex = servers.handle
    // A failed ping is recorded as a missing time; cancellation undoes the pending entry.
    val time = try {
        mutex.withPermit {
            val config = server.config
            // An incomplete config skips the ping and yields null, as does a ping that runs past
            // 12000 ms.
            val elapsed = if (config.isComplete()) {
                withTimeoutOrNull(12000L) { pinger.ping(config) }
            } else null
            elapsed?.toInt()
        }
    } catch (e: CancellationException) {
        pingers.remove(server.id)
        servers.setResults(servers.copyResults())
        throw e
    } catch (e: Exception) {
        null
    }
    try {
        // Starting from a copy keeps every other entry and overwrites only this id.
        val currentServers = LinkedHashMap(servers.copyResults())
        currentServers[server.id] = time
        pingers.remove(server.id)
        if (time != null) {
            ++retries.count
        }
        ++pings.count
        servers.setResults(currentServers.toMap())
        // Exact equality means reset runs only on the call that brings pings.count to
        // expectedAmount.
        if (pings.count == expectedAmount) {
            reset(retries.count, expectedAmount)
        }
    } catch (e: CancellationException) {
        pingers.remove(server.id)
        servers.setResults(servers.copyResults())
        throw e
    } catch (e: Exception) {
        // On failure the entry is dropped and the current results are republished unchanged.
        pingers.remove(server.id)
        onError(e.message ?: "HTTP ping failed")
        servers.setResults(servers.copyResults())
    }
}
