package unnamed

import android.app.Activity
import android.content.Intent

/** An activity owning a result registry, [activityResultRegistry], where its results go. */
open class ComponentActivity : Activity(), ActivityResultRegistryOwner {
    @JvmField val activityResultRegistry = ActivityResultRegistry(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = activityResultRegistry.dispatchResult(requestCode, resultCode, data)
}
