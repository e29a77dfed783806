/*
 * Wraps window inset and system bar calls in static methods, each forwarding a single call to the
 * platform API. WindowInsetsController, WindowInsets.Builder.setInsets with a type mask and
 * WindowInsetsAnimation need API level 30 or higher, so callers must check the SDK version first.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static void doNothing() {
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // setSystemBarsAppearance(value, mask) changes only the bits in the mask, so value 8 with
        // mask 8 turns that bit on and leaves the others as they were.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // Value 0 under mask 8 clears just that bit.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // This works the same as the status-bar setter, but on bit 16.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Value 0 under mask 16 clears just that bit.
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    /**
     * The duration is in milliseconds, and typeMask selects which inset types this animation
     * covers.
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void noOp() {
    }
}
