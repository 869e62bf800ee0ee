package unnamed

object gc0 {
    @JvmField val b = gd0(UiNodeSetters.CONSTRUCTOR::create)
    @JvmField val d = mg(UiNodeSetters.SET_MODIFIER::set)
    @JvmField val e = mg(UiNodeSetters.SET_LOCAL_MAP::set)
    @JvmField val f = mg(UiNodeSetters.SET_MEASURE_POLICY::set)
    @JvmField val g = mg(UiNodeSetters.SET_KEY_HASH::set)
    @JvmField val h = z8(UiNodeSetters.APPLY_KEY_HASH::apply)
}
