package unnamed

object li0 {
    @JvmStatic fun T(inputs: Array<Any?>, init: t31, composer: n51): Any? = SaveableStates.rememberSaveable(inputs, AutoSaver, init, composer, 0)
}
