package unnamed

/** A failed outcome, under its short name. */
class ow2(exception: Throwable) : Failure(exception)
