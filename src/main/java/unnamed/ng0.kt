package unnamed

object ng0 {
    @JvmStatic fun K(hash: Int, composer: Composer, setter: mg, target: Composer, apply: z8) = ComposeHelpers.setKeyHash(hash, composer, setter, target, apply)
}
