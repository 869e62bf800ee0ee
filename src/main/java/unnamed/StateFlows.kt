package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** A state the UI shows: kotlinx's MutableStateFlow under the project's name. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class MutableState<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial)

/** The scope the update flow's states are written in. */
class CoroutineScopeHolder(context: CoroutineContext) : CoroutineScope by CoroutineScope(context)

object Launcher {
    /** Sets the state to the value in the holder's scope. */
    fun <T> update(scope: CoroutineScopeHolder, state: MutableState<T>, value: T) {
        scope.launch { state.value = value }
    }

    fun <T> store(scope: CoroutineScopeHolder, state: MutableState<T>, value: T) = update(scope, state, value)
}
