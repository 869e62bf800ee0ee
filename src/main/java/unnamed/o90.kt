package unnamed

/** Colour roles: the scheme's a, q and s. */
enum class o90 { Primary, OnSurface, OnSurfaceVariant }
