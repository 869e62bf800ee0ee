package unnamed

fun interface z8 : NodeCallback
