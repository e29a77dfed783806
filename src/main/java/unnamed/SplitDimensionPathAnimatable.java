/*
 * Combines two keyframe path providers, one per dimension, into a single animatable value. getInfo
 * pairs their current keyframes into a SplitPathValue, and isEnabled requires both sides to be
 * enabled. The combined form offers no keyframe list.
 */
package unnamed;

import java.util.List;

/**
 * Represents a pair of split dimension animatable paths.
 */
public final class SplitDimensionPathAnimatable implements ListHolder {
    public final KeyframePathProvider startPath;
    public final KeyframePathProvider endPath;

    public SplitDimensionPathAnimatable(KeyframePathProvider startPath, KeyframePathProvider endPath) {
        this.startPath = startPath;
        this.endPath = endPath;
    }


    @Override
    public final ListOperationResult getInfo() {
        // Each side's getInfo result must be a PathKeyframe; otherwise the cast throws
        // ClassCastException.
        return new SplitPathValue((PathKeyframe) startPath.getInfo(), (PathKeyframe) endPath.getInfo());
    }

    @Override
    public final List getItems() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isEnabled() {
        return startPath.isEnabled() && endPath.isEnabled();
    }
}
