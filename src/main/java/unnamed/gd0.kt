package unnamed

fun interface gd0 : NodeConstructor
