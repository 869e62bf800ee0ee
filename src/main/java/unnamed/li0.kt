package unnamed

object li0 {
    @JvmStatic fun T(inputs: Array<Any?>, init: NoArgFunction, composer: Composer): Any? = SaveableStates.rememberSaveable(inputs, AutoSaver, init, composer, 0)
}
