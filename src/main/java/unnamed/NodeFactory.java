/*
 * Immutable ModifierFactory that stores a key, a shape type, an alignment list, six padding path
 * providers and the clipped and visible flags. Each create call returns a new NodeImpl that is
 * given the drawable, the layout scope and this factory, so the node reads its settings from these
 * fields.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class NodeFactory implements ModifierFactory {
    public final String key;
    public final ShapeType provider;
    public final KeyframePathProvider startPadding;
    public final ListHolder alignment;
    public final KeyframePathProvider endPadding;
    public final KeyframePathProvider topPadding;
    public final KeyframePathProvider bottomPadding;
    public final KeyframePathProvider leftPadding;
    public final KeyframePathProvider rightPadding;
    public final boolean clipped;
    public final boolean visible;

    /**
     * Each reference is stored as given, with no null checks, so callers must supply every
     * provider the node will read.
     */
    public NodeFactory(String key, ShapeType provider, KeyframePathProvider startPadding, ListHolder alignment
            , KeyframePathProvider endPadding, KeyframePathProvider topPadding, KeyframePathProvider bottomPadding
            , KeyframePathProvider leftPadding, KeyframePathProvider rightPadding, boolean clipped, boolean visible
    ) {
        this.key = key;
        this.provider = provider;
        this.startPadding = startPadding;
        this.alignment = alignment;
        this.endPadding = endPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.clipped = clipped;
        this.visible = visible;
    }


    @Override
    public final NodeResult create(LottieDrawable shapeModel, ProgressRange avatarTypeSpecifics, LayoutScope bounds) {
        return new NodeImpl(shapeModel, bounds, this);
    }
}
