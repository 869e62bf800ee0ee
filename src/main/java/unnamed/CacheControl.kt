package unnamed

/**
 * A response's or request's cache directives, as [BridgeUtils.parseCacheControl] reads them from
 * Cache-Control and Pragma headers; -1 is an absent number, [headerValue] the raw header when usable.
 */
data class CacheControl(
    val noCache: Boolean,
    val noStore: Boolean,
    val maxAgeSeconds: Int,
    val sMaxAgeSeconds: Int,
    val isPrivate: Boolean,
    val isPublic: Boolean,
    val mustRevalidate: Boolean,
    val maxStaleSeconds: Int,
    val minFreshSeconds: Int,
    val onlyIfCached: Boolean,
    val noTransform: Boolean,
    val immutable: Boolean,
    val headerValue: String?,
)
