package unnamed

/** Merged lambda class; case 1 (in use) makes a random key. */
class RandomKeyFactory(index: Int) : NoArgFunction {
    override fun call(): Any? = ProviderFactory(26).call().toString()
}
