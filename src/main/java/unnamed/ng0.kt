package unnamed

object ng0 {
    @JvmStatic fun K(hash: Int, composer: n51, setter: mg, target: n51, apply: z8) = ComposeHelpers.setKeyHash(hash, composer, setter, target, apply)
}
