package unnamed

/** Merged lambda class; case 1 (in use) makes a random key. */
class f3(index: Int) : NoArgFunction {
    override fun call(): Any? = ProviderFactory(26).call().toString()
}
