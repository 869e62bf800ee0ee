package unnamed

import android.app.Activity
import android.content.Intent

/** An activity owning a result registry, [p], where its results go. */
open class fb0 : Activity(), l3 {
    @JvmField val p = db0(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = p.dispatchResult(requestCode, resultCode, data)
}
