package unnamed;

/**
 * Identifies the window a view is in: two keys are equal when their views share a window
 * (WindowIdWrapper compares the views' WindowIds).
 */
public interface WindowKey {
}
