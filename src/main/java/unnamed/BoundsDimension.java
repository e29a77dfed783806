package unnamed;

import android.graphics.RectF;

/**
 * A size given against the bounds it is drawn in (ProportionalValue gives a fixed one).
 */
public interface BoundsDimension {
    float resolve(RectF bounds);
}
