package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object tl1 {
    /** Whether [a] equals [b] ([LangUtils.areEqual]). */
    @JvmStatic fun T(a: Any?, b: Any?) = LangUtils.areEqual(a, b)

    /** Clips [modifier]'s content to [shape]. */
    @JvmStatic fun Y(modifier: c52, shape: CornerShape): c52 = modifier.e(ClipModifier(shape))

    /** Provides [value] to [content] while it is composed. */
    @JvmStatic
    fun H(value: dl3, content: kb0, composer: Composer, changed: Int) =
        composer.provide(value.local, value.value) { content.invoke(composer, changed shr 3 and 14) }

    /** Explicit form of withContext(context, block) ([BuildersKt.withContext]). */
    @JvmStatic
    fun M0(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>): Any? =
        BuildersKt.withContext(context, block, continuation)

    /** The value [locals] hold for [local], or its default when they hold none. */
    @JvmStatic
    fun z0(locals: LocalMap, local: CompositionLocalKey): Any? {
        val values = (locals as LocalMap).values
        val key = local as CompositionLocalKey
        return if (values.containsKey(key)) values[key] else key.defaultValue()
    }
}
