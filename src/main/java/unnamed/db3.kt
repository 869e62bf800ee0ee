package unnamed

/** [SolidBrush]'s short name. */
class db3(color: Long) : SolidBrush(color)
