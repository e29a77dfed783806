/*
 * Holds the default settings of a popup: arrow side and shape, anchoring, layout direction, fixed
 * sizes and the listener collections. Padding, margin and spacing are given in dp and converted to
 * pixels when the object is built.
 */
package unnamed;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

public final class PopupStyle extends PopupStyleBase {
    public PopupListener[] popupListeners;
    public final Side arrowGravity;
    public final Edge anchorEdge;
    public final Orientation orientation;
    public final LayoutDirection layoutDirection;
    public final ArrowShape arrowShape;
    public final float arrowWidth = 8f;
    public final float arrowHeight = 3f;
    public final float cornerRadius = 6f;
    public final float elevation = 5f;
    public final float strokeWidth = 3f;
    public final float opacity = 0.95f;
    public float offsetX = 0f;
    public float offsetY = 0f;
    public final ArrayList startListeners;
    public final ArrayList endListeners;
    public final ArrayList dismissListeners;

    public PopupStyle() {
        // An empty array rather than null, so code can loop over it without a null check.
        this.popupListeners = new PopupListener[0];
        this.arrowGravity = Side.LEFT;
        this.anchorEdge = Edge.BOTTOM;
        this.orientation = Orientation.HORIZONTAL;
        this.layoutDirection = LayoutDirection.LEFT_TO_RIGHT;
        this.arrowShape = ArrowShape.SQUARE;

        // Each listener list starts empty with room for 16 entries before it grows.
        this.startListeners = new ArrayList(16);
        this.endListeners = new ArrayList(16);
        this.dismissListeners = new ArrayList(16);

        // The dp values 10, 5 and 3 go through Utils.dpToPx, so the pixel results depend on screen
        // density.
        this.padding = Utils.dpToPx(10f);
        this.margin = Utils.dpToPx(5f);
        this.spacing = Utils.dpToPx(3f);
    }
}
