package unnamed

/**
 * [Composer] under its short name. [S] and [T] mirror inserting and compoundKeyHash (Java reads them as
 * fields). A restart group (Z to s) gives the scope a composable leaves its update lambda in; [scopes] keeps them.
 */
class n51(restored: Map<Int, Any?> = HashMap()) : Composer(restored) {
    @JvmField var S = true
    @JvmField var T = 0L
    @JvmField val scopes = ArrayList<ct2>()

    private fun mirror() { S = inserting; T = compoundKeyHash }

    override fun recompose() { super.recompose(); scopes.clear(); mirror() }
    override fun startReplaceGroup(key: Int) { super.startReplaceGroup(key); mirror() }
    override fun end(node: Boolean) { super.end(node); mirror() }

    fun Z(key: Int) = startReplaceGroup(key)
    fun s() = ct2().also { end(false); scopes += it }
    fun Y(key: Int) = startReplaceGroup(key)
    fun p(node: Boolean) = end(node)
    fun P(flags: Int, changed: Boolean) = shouldExecute(flags, changed)
    fun S() = skipToGroupEnd()
    fun M(): Any? = rememberedValue()
    fun h0(value: Any?) = updateRememberedValue(value)
    fun f(value: Any?) = changed(value)
    fun g(value: Boolean) = changed(value)
    fun h(value: Any?) = changedInstance(value)
    fun j(local: CompositionLocalKey): Any? = consume(local)
    fun l(): LocalMap = currentLocalMap()
    fun b0() = startReusableNode()
    fun k(constructor: NodeConstructor) = createNode(constructor)
    fun k0() = useNode()
}
