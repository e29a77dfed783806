/*
 * A shape element named "rect" with six public Length fields that the constructor leaves null.
 */
package unnamed;

public final class RectShape extends ShapeElement {
    public Length centerX;
    public Length radius;
    public Length left;
    public Length right;
    public Length top;
    public Length bottom;
    
    public RectShape() {
        super();
    }
    
    @Override
    public final String getShapeName() {
        return "rect";
    }
}
