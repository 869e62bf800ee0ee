package unnamed

/** [VectorIcon]'s short name. */
class wg1(name: String, paths: List<IconPath>) : VectorIcon(name, paths)
