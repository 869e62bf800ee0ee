package unnamed

object t82 {
    /** The check-circle icon, built on first use. */
    @JvmField var J: VectorIcon? = null

    @JvmStatic fun E(key: Int, block: TwoArgFunction, composer: Composer) = kb0(key, true, block)
}
