package unnamed

import android.util.Range

/** What a use case asks of the capture session: its template and frame-rate range. */
class SessionSpec(@JvmField val templateType: Int, val frameRateRange: Range<Int>)

class UseCaseEntry(@JvmField val config: SessionSpec)

/** The use cases' specs merged into one; null when there were none. */
class MergedConfig(@JvmField val sessionSpec: SessionSpec?)

/** Merges specs: the higher template wins (record 3 over preview 1), frame-rate ranges intersect. */
class ConfigCollector {
    private var merged: SessionSpec? = null
    private var valid = true

    fun add(config: SessionSpec) {
        val now = merged ?: config
        try {
            merged = SessionSpec(maxOf(now.templateType, config.templateType), now.frameRateRange.intersect(config.frameRateRange))
        } catch (e: IllegalArgumentException) {
            valid = false // ranges that do not overlap
        }
    }

    fun isValid() = valid

    fun build() = MergedConfig(merged)
}

/** Resolves the session config of a set of use cases, and the session it is attached to. */
class SessionConfigResolver(entries: Collection<*>, val primary: Boolean) {
    @JvmField val collector = lazy { ConfigCollector().apply { entries.forEach { add((it as UseCaseEntry).config) } } }
    @JvmField val mergedConfig = lazy { collector.value.build() }
    @Volatile var session: SessionHandle? = null
        private set

    fun attach(session: SessionHandle?) {
        this.session = session
    }
}

/** Holds an open capture session and attaches resolvers to it (case 18). */
class SessionHost(@JvmField val session: SessionHandle?) {
    suspend fun attach(resolver: SessionConfigResolver) {
        runBlock(SuspendActionContinuation(resolver, this, null as ContinuationHandle?, 18), null)
    }
}

/** A host's open capture session. */
class SessionHandle
