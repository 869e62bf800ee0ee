package unnamed

import android.app.Activity
import android.content.Intent

/** An activity's result registry: a key's launcher starts an activity for a result, which goes to the key's callback. */
class ActivityResultRegistry(private val activity: Activity) {
    @JvmField val registered = LinkedHashMap<String, Pair<ActivityResultContract, (Any?) -> Any?>>()

    private fun requestCode(key: String) = key.hashCode() and 0xFFFF

    fun register(key: String, contract: ActivityResultContract, callback: (Any?) -> Any?): MutableProvider {
        registered[key] = contract to callback
        return MutableProvider { activity.startActivityForResult(contract.createIntent(activity, it), requestCode(key)) }
    }

    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val (contract, callback) = registered.entries.firstOrNull { requestCode(it.key) == requestCode }?.value ?: return
        callback.invoke(contract.parseResult(resultCode, data))
    }
}
