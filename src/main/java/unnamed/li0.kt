package unnamed

object li0 {
    @JvmStatic fun T(inputs: Array<Any?>, init: NoArgFunction, composer: n51): Any? = SaveableStates.rememberSaveable(inputs, AutoSaver, init, composer, 0)
}
