/*
 * Margin layout params extended with a RecyclerView view holder and a decoration inset rectangle.
 * The item-state queries forward to that holder, so viewHolder must be set before any of them is
 * called, or they throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class MarginParamsWrapper extends ViewGroup.MarginLayoutParams {
    public androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
    public final Rect decorInsets = new Rect();
    public boolean insetsValid = true;
    public boolean insetsDirty = false;

    public MarginParamsWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarginParamsWrapper(int width, int height) {
        super(width, height);
    }

    public MarginParamsWrapper(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public MarginParamsWrapper(ViewGroup.LayoutParams source) {
        super(source);
    }

    public MarginParamsWrapper(MarginParamsWrapper source) {
        // The cast picks the plain LayoutParams constructor, so only width and height come from
        // source; margins, viewHolder and decorInsets are not copied.
        super((ViewGroup.LayoutParams) source);
    }

    public final boolean isUpdatedItem() {
        return viewHolder.isUpdated();
    }

    public final boolean isRemovedItem() {
        return viewHolder.isRemoved();
    }

    public final int getLayoutPosition() {
        return viewHolder.getLayoutPosition();
    }
}
