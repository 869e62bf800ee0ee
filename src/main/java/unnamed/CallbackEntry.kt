package unnamed

/** A callback registered with a [CallbackHost]: answers an int for each call's index, and may suspend. */
class CallbackEntry(@JvmField val callback: suspend (Int) -> Int)
