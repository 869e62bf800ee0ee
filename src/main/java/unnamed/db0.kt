package unnamed

import android.app.Activity
import android.content.Intent

/** An activity's result registry: a key's launcher starts an activity for a result, which goes to the key's callback. */
class db0(private val activity: Activity) {
    @JvmField val registered = LinkedHashMap<String, Pair<c3, v31>>()

    private fun requestCode(key: String) = key.hashCode() and 0xFFFF

    fun register(key: String, contract: c3, callback: v31): MutableProvider {
        registered[key] = contract to callback
        return MutableProvider { activity.startActivityForResult(contract.createIntent(activity, it), requestCode(key)) }
    }

    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val (contract, callback) = registered.entries.firstOrNull { requestCode(it.key) == requestCode }?.value ?: return
        callback.invoke(contract.parseResult(resultCode, data))
    }
}
