/*
 * Gives the point for a path keyframe at progress f. Without a path it returns the start value,
 * and an executor's non-null value takes precedence. Otherwise it returns the position at fraction
 * f of the path's measured length.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathKeyframeAnimator extends KeyframeAnimation {
    public final PointF point = new PointF();
    /**
     * Scratch buffer for getPosTan. This buffer and point are reused on every call, so the next
     * getValue overwrites the returned PointF.
     */
    public final float[] pos = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();
    public PathKeyframe cachedKeyframe;

    public PathKeyframeAnimator(List list) {
        super(list);
    }

    @Override // unnamed.KeyframeAnimation
    public final Object getValue(Keyframe keyframe, float f) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        // With no path, the keyframe's start value is returned whatever f is.
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        TaskExecutor taskExecutor = this.executor;
        if (taskExecutor != null) {
            PointF pointF = (PointF) pathKeyframe.startValue;
            PointF pointF2 = (PointF) pathKeyframe.endValue;
            Object value = taskExecutor.execute(pathKeyframe.startFrame, pathKeyframe.endFrame, pointF, pointF2, this.getFrame(), f, this.interpolator);
            // A null result from the executor falls through to measuring the path.
            if (value != null) {
                return (PointF) value;
            }
        }
        PathMeasure pathMeasure = this.pathMeasure;
        // The path is measured again only when the keyframe changes, so successive frames within
        // one keyframe reuse the measure.
        if (this.cachedKeyframe != pathKeyframe) {
            pathMeasure.setPath(path, false);
            this.cachedKeyframe = pathKeyframe;
        }
        // f scales the total length. For a 200-unit path and f = 0.25, the position is read 50
        // units along it.
        float length = pathMeasure.getLength() * f;
        float[] fArr = this.pos;
        pathMeasure.getPosTan(length, fArr, null);
        PointF pointF3 = this.point;
        pointF3.set(fArr[0], fArr[1]);
        return pointF3;
    }
}
