/*
 * Holds one shared linear interpolator, whose output equals its input.
 */
package unnamed

import android.view.animation.LinearInterpolator

object Easings {
    @JvmField val LINEAR = LinearInterpolator()
}
