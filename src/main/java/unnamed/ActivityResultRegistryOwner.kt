package unnamed

/** An owner of an activity result registry (a [ComponentActivity]). */
interface ActivityResultRegistryOwner
