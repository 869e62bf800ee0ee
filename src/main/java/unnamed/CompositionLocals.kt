package unnamed

/** Makes a value on demand: a composition local's default, a remembered value's initializer. */
fun interface ValueProducer {
    fun call(): Any?
}

/** Another name for [ValueProducer]. */
fun interface NoArgFunction : ValueProducer

/**
 * A composition local, read through [Composer.consume]: the value provided for it there or,
 * with none, its default, built by [factory] on the first read (a factory that throws fails each read).
 */
open class CompositionLocalKey(factory: ValueProducer) {
    private val default by lazy { factory.call() }

    fun defaultValue(): Any? = default
}

open class ProvidableLocal(factory: ValueProducer) : CompositionLocalKey(factory)

open class StaticLocal(factory: ValueProducer) : ProvidableLocal(factory)

/** A static local whose default comes from a [ValueProvider]. */
class LocalKey(provider: ValueProvider) : StaticLocal(ValueProducer(provider::provide))

object IndicationLocals { @JvmField val LOCAL = ProvidableLocal(ProviderFactory(5)) }
object OverscrollLocals { @JvmField val LOCAL = ProvidableLocal(ProviderFactory(6)) }
object RippleLocals { @JvmField val LOCAL = StaticLocal(ProviderFactory(7)) }
object ViewModelLocals { @JvmField val LOCAL = ProvidableLocal(ProviderFactory(16)) }
object NavigationLocals { @JvmField val LOCAL = ProvidableLocal(ProviderFactory(18)) }
object ActivityResultLocals { @JvmField val LOCAL = ProvidableLocal(ProviderFactory(19)) }
object LifecycleLocals { @JvmField val LOCAL = StaticLocal(ProviderFactory(20)) }
object ThemeLocals { @JvmField val LOCAL_THEME = StaticLocal(ProviderFactory(25)) }
object ContextLocals { @JvmField val LOCAL = StaticLocal { throw IllegalStateException("CompositionLocal LocalContext not present") } }
object EmptyLocals { @JvmField val local = LocalKey(DefaultLocalProvider(10)) }
object FlagLocals { @JvmField val local = LocalKey(DefaultLocalProvider(12)) }
object OptionalLocals { @JvmField val local = LocalKey(DefaultLocalProvider(14)) }

/** A value built on first use by its provider, then kept. */
class QuirkEntry(provider: ValueProvider) {
    val value: Any? by lazy { provider.provide() }
}
