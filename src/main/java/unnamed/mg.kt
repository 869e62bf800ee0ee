package unnamed

fun interface mg : NodeSetter
