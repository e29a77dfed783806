/*
 * Holds one animation step's type and duration, an optional interpolator, and a progress fraction
 * that callers update through setFraction.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class InterpolatedStep {
    public final Interpolator interpolator;
    public float fraction;
    public final long duration;

    public final int type;

    public long getDuration() {
        return this.duration;
    }

    /**
     * With no interpolator the stored fraction comes back unchanged, so 0.25 reads as 0.25.
     * Otherwise the interpolator's curve maps it.
     */
    public float getInterpolatedFraction() {
        TimeInterpolator timeInterpolator = this.interpolator;
        float f = this.fraction;
        return timeInterpolator != null ? timeInterpolator.getInterpolation(f) : f;
    }

    public int getType() {
        return this.type;
    }

    public void setFraction(float f) {
        this.fraction = f;
    }

    public InterpolatedStep(int i, Interpolator interpolator, long j) {
        this.type = i;
        this.interpolator = interpolator;
        this.duration = j;
    }
}
