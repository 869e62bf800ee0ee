package unnamed

object LocalValues {
    /** Provides [value] to [content] while it is composed. */
    @JvmStatic
    fun provide(value: ProvidedValue, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.provide(value.local, value.value) { content.invoke(composer, changed shr 3 and 14) }

    /** The value [locals] hold for [local], or its default when they hold none. */
    @JvmStatic
    fun read(locals: LocalMap, local: CompositionLocalKey): Any? =
        if (locals.values.containsKey(local)) locals.values[local] else local.defaultValue()
}
