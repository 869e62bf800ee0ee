package unnamed

import android.view.animation.Interpolator

/* What an animated value runs by. No frame clock runs here: a value stays where it starts. */

class TweenSpec(@JvmField val durationMillis: Int, @JvmField val easing: Interpolator)

class RepeatableSpec(@JvmField val animation: TweenSpec)

object AnimationSpecs {
    /** A tween (no delay). */
    @JvmStatic fun tween(durationMillis: Int, defaults: Int, easing: Interpolator) = TweenSpec(durationMillis, easing)

    /** [animation] repeated without end. */
    @JvmStatic fun infiniteRepeatable(animation: TweenSpec, defaults: Int) = RepeatableSpec(animation)
}
