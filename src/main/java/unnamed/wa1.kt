package unnamed

/** A shape with square corners. */
class wa1 : CornerShape(0)
