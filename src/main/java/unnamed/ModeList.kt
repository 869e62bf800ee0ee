package unnamed

/** The camera modes a camera lists, as a list. */
class ModeList(modes: IntArray) : List<Int> by modes.asList()
