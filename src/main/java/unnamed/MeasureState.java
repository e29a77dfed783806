/*
 * Plain mutable holder for bounds, width and height, current and previous dimension behaviour, and
 * enabled and visible flags, with no logic.
 */
package unnamed;

public final class MeasureState {
    public int width;
    public androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour mode;
    public androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour previousMode;
    public int left, top, right, bottom, height;
    public boolean enabled;
    public boolean visible;
}
