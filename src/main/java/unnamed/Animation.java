/*
 * Holds a fixed interpolator, duration and kind, plus a progress value that callers set from
 * outside. getInterpolatedProgress maps the raw progress through the interpolator, and the weight
 * is fixed at 1 unless a subclass overrides it.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class Animation {
    public final Interpolator interpolator;
    public final long duration;
    public float progress;
    public final int kind;

    public Animation(final int kind, final Interpolator interpolator, final long duration) {
        this.kind = kind;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public float getInterpolatedProgress() {
        final float progress = this.progress;
        final Interpolator interpolator = this.interpolator;
        // With no interpolator the mapping is linear, so a progress of 0.25 returns 0.25.
        float interpolation = progress;
        if (interpolator != null) {
            interpolation = interpolator.getInterpolation(progress);
        }
        return interpolation;
    }

    public void setProgress(final float progress) {
        this.progress = progress;
    }

    public int getKind() {
        return this.kind;
    }

    public float getWeight() {
        return 1.0f;
    }

    public long getDuration() {
        return this.duration;
    }
}
