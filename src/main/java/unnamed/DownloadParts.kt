package unnamed

import android.content.Context
import android.content.Intent
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Merged lambda class; the downloader reads its captured value as the app's [services]. Case 8 is
 * the bounds function of a bring-into-view request ([ProcessorChain.dispatch]): it gives its captured event.
 */
class DownloadClient(@JvmField val index: Int, @JvmField val services: Any?) : NoArgFunction {
    override fun call(): Any? = services
}

/** Merged lambda class; case 9 puts a download's progress (0 to 1) into a float state. */
class ProgressListener(private val captured: Any?, private val index: Int) : (Float) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(fraction: Float) {
        when (index) {
            9 -> (captured as MutableState<Float?>).value = fraction
        }
    }
}

/** The install launcher: launches the installer's intent from a context, or (as [ActivityResultLauncher]) through an activity's result registry. */
open class MutableProvider(private val start: (Any?) -> Unit) {
    constructor(context: Context) : this({ context.startActivity(it as Intent) })

    fun launch(input: Any?) = start(input)
}

object Log2 {
    /** Fails the caller: the message followed by the value it is about. */
    fun fail(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
}

object BuildersKt {
    /** Explicit form of kotlinx's withContext: the block's result, or COROUTINE_SUSPENDED. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>): Any? {
        val body = block as suspend CoroutineScope.() -> Any?
        return (suspend { kotlinx.coroutines.withContext(context, body) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}

/** The frame [ApkDownloader.download] makes for itself. */
fun DownloadContinuation(owner: ApkDownloader, completion: Continuation<*>): DownloadContinuation = DownloadFrame(owner, completion)
