package unnamed

/** Colour roles: the scheme's icon tint, primary and secondary text. */
enum class ColorRole { Primary, OnSurface, OnSurfaceVariant }
