package unnamed

/** An owner of an activity result registry (an [fb0]). */
interface l3
