/*
 * Repeats a group of earlier sibling contents in a Lottie drawing, transforming each copy by the
 * repeater transform at its index plus an offset. The first resolveChildren call moves every
 * content before this one out of the sibling list into a private group. draw, getPath, getBounds
 * and the key-path calls then work through that group. The copy count and offset are keyframe
 * animations added to the parent, the transform gets this content as its listener, and invalidate
 * redraws the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements DrawingContent, PathContent, Content, KeyPathElement, KeyPathElementContent {
    public final com.airbnb.lottie.LottieDrawable callback;
    public final PathKeyframe copies;
    /**
     * Stays null until resolveChildren runs; every method that touches the group relies on that
     * call having happened.
     */
    public ContentGroup group;
    public final boolean reversed;
    public final PathKeyframe offset;
    public final String name;
    public final RepeaterTransform transform;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final HolderOptions parent;

    public RepeaterContent(com.airbnb.lottie.LottieDrawable drawable, HolderOptions parent, RepeaterModel repeater) {
        this.callback = drawable;
        this.parent = parent;
        this.name = repeater.name;
        this.reversed = repeater.reversed;

        // The copy count and offset animations are each added to the parent's content and given
        // this content as owner.
        KeyframeAnimation repeaterValue = repeater.copiesProvider.getValue();
        this.copies = (PathKeyframe) repeaterValue;
        parent.addContent(repeaterValue);
        repeaterValue.setOwner(this);

        KeyframeAnimation offsetValue = ((KeyframePathProvider) repeater.offsetProvider).getValue();
        this.offset = (PathKeyframe) offsetValue;
        parent.addContent(offsetValue);
        offsetValue.setOwner(this);

        RepeaterTransformModel transform = (RepeaterTransformModel) repeater.transformModel;

        this.transform = new RepeaterTransform(transform);

        this.transform.setParent(parent);
        this.transform.addListener(this);
    }

    @Override
    public final void applyProperty(TaskExecutor callback, Object property) {
        // The transform handles its own properties first; only properties it rejects are checked
        // against COPIES and OFFSET.
        if (!transform.applyProperty(callback, property)) {
            if (property == PropertyKeys.COPIES) {
                copies.updateValue(callback);
            } else if (property == PropertyKeys.OFFSET) {
                offset.updateValue(callback);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float currentCopies = (Float) copies.getValue();
        float currentOffset = (Float) offset.getValue();
        RepeaterTransform currentTransform = this.transform;

        // Opacities are stored as percentages, so dividing by 100 gives a 0 to 1 factor.
        float startOpacity = (Float) ((KeyframeAnimation) currentTransform.startOpacity).getValue() / 100f;
        float endOpacity = (Float) ((KeyframeAnimation) currentTransform.endOpacity).getValue() / 100f;

        // Copies are drawn from the highest index down, and a fractional count truncates: 3.7
        // copies draws indices 2, 1 and 0.
        for (int i = (int) currentCopies; --i >= 0; ) {
            Matrix localMatrix = matrix;
            localMatrix.set(parentMatrix);
            float m = i;
            // Each copy's matrix is the parent matrix times the transform at index plus offset, so
            // the offset shifts the whole sequence.
            localMatrix.preConcat(currentTransform.getMatrix(m + currentOffset));
            PointF sharedPoint = Utils.sharedPoint;
            // Alpha is interpolated linearly by index: with 4 copies, start 1.0, end 0.5 and
            // parentAlpha 255, copy 2 gets (1 - 0.5 * 0.5) * 255 = 191.25, truncated to 191.
            int layerAlpha = (int) ((startOpacity + (endOpacity - startOpacity) * (m / currentCopies)) * parentAlpha);
            group.draw(canvas, localMatrix, layerAlpha);
        }
    }

    @Override
    public final void resolveChildren(ListIterator contentsBefore) {
        // Children are resolved only once; later calls keep the existing group.
        if (group != null) {
            return;
        }

        // Advance the iterator until the RepeaterContent is last
        while (contentsBefore.hasPrevious()) {
            if (contentsBefore.previous() == this) {
                break;
            }
        }

        List contents = new ArrayList();
        // Each earlier sibling is removed from the caller's list, so only the group draws it from
        // then on.
        while (contentsBefore.hasPrevious()) {
            contents.add((ViewHolder) contentsBefore.previous());
            contentsBefore.remove();
        }

        // Contents were collected backwards, so reversing restores their original order.
        Collections.reverse(contents);

        group = new ContentGroup(callback, parent, "Repeater", reversed, contents, null);
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        Utils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);

        // Child contents that can take part in key paths are matched as well as the repeater
        // itself.
        for (int i = 0; i < group.contents.size(); i++) {
            ViewHolder content = (ViewHolder) group.contents.get(i);
            if (content instanceof KeyPathElementContent) {
                KeyPathElementContent contentElement = (KeyPathElementContent) content;
                Utils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, contentElement);
            }
        }
    }

    @Override
    public final void invalidate() {
        callback.invalidateSelf();
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Path getPath() {
        // Builds a union of the group path, one copy per index; the parent matrix is not applied
        // here, unlike in draw.
        Path groupPath = group.getPath();
        // The path field is reused, so the Path returned by the previous call is overwritten.
        path.reset();
        float currentCopies = (Float) copies.getValue();
        float currentOffset = (Float) offset.getValue();

        for (int i = (int) currentCopies; --i >= 0; ) {
            Matrix matrix = this.matrix;
            matrix.set(this.transform.getMatrix(i + currentOffset));
            path.addPath(groupPath, matrix);
        }
        return path;
    }

    @Override
    public final void addKeyPaths(List keyPath, List accumulator) {
        group.addKeyPaths(keyPath, accumulator);
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        group.getBounds(outBounds, parentMatrix, applyParents);
    }
}
