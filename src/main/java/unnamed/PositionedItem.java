/*
 * Immutable pairing of a FloatingViewDragListener with an int position, exposed as a
 * PositionedMarker.
 */
package unnamed;

public final class PositionedItem implements PositionedMarker {
    public final FloatingViewDragListener item;
    public final int position;

    public PositionedItem(FloatingViewDragListener floatingViewDragListener, int i) {
        this.position = i;
        this.item = floatingViewDragListener;
    }
}
