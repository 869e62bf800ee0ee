package unnamed

/** The camera modes a camera lists, as a list. */
class pl(modes: IntArray) : List<Int> by modes.asList()
