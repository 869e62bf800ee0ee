package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The exception handler of a coroutine context: kotlinx.coroutines hands it the uncaught
 * exceptions of coroutines running under that context, and it passes them on to [onException].
 */
class ExceptionCallbackElement(private val onException: (ExecutionContext, Throwable) -> Unit) :
    TaskElement(CoroutineExceptionHandler), CoroutineExceptionCallback, CoroutineExceptionHandler {

    override fun handleException(context: ExecutionContext, exception: Throwable) = onException(context, exception)

    override fun handleException(context: CoroutineContext, exception: Throwable) =
        handleException(context as? ExecutionContext ?: TaskContextView(context), exception)
}
