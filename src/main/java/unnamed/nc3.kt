package unnamed

/** [StaticLocal]'s short name. */
class nc3(factory: ValueProducer) : StaticLocal(factory)
