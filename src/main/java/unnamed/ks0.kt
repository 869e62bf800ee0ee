package unnamed

import android.view.animation.LinearInterpolator

object ks0 {
    @JvmField val d = LinearInterpolator()
}
