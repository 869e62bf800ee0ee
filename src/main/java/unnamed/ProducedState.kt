package unnamed

/** Holds the latest value a state producer wrote. */
class ProducedState(var value: Any? = null)
