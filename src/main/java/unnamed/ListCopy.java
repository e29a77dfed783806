/*
 * Evaluates Integer keyframes at fraction f, failing when either end value is null. An optional
 * taskExecutor may supply the result and sees the raw f; if it is absent or returns null, the
 * start and end values are interpolated with f clamped to [0, 1].
 */
package unnamed;

import java.util.List;

public final class ListCopy extends BaseKeyframes {
    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        return Integer.valueOf(computeValue(keyframe, f));
    }

    public final int computeValue(Keyframe keyframe, float f) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        TaskExecutor taskExecutor2 = taskExecutor;
        Object obj = keyframe.startValue;
        if (taskExecutor2 != null) {
            Integer num = (Integer) taskExecutor2.interpolate(keyframe.target, keyframe.property, (Integer) obj, (Integer) keyframe.endValue, f, getProgress(), valueCallback);
            if (num != null) {
                return num.intValue();
            }
        }
        return Logger.lerp((Integer) obj, MathUtils.clamp(f, 0.0f, 1.0f), (Integer) keyframe.endValue);
    }

    public ListCopy(List list) {
        super(list);
    }
}
