package unnamed

/** A shape with square corners. */
class RectangleShape : CornerShape(0)
