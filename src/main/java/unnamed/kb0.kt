package unnamed

/** [ComposableLambda]'s short name. */
class kb0(key: Int, tracked: Boolean, block: TwoArgFunction) : ComposableLambda(key, block)
