package unnamed

/** [TextStyleSpec]'s short name. */
class rm3(fontSize: Float) : TextStyleSpec(fontSize)
