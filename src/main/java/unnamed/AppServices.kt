package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** What the app's background jobs are handed: the app's context and the dispatcher they run on. */
class AppServices(@JvmField val context: Context, private val io: CoroutineDispatcher = Dispatchers.IO) {
    fun dispatcher(): CoroutineDispatcher = io
}
