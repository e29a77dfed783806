/*
 * Static pass-throughs to View methods for default focus, tooltips, autofill and keyboard
 * navigation clusters. Each forwards its arguments and result unchanged, with no version check or
 * fallback. These View methods exist from API level 26, so callers must check the platform version
 * before calling.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collection;

public abstract class ViewCompatHelper {

    public static boolean restoreDefaultFocus(@NonNull View view) {
        return view.restoreDefaultFocus();
    }

    public static boolean isFocusedByDefault(@NonNull View view) {
        return view.isFocusedByDefault();
    }

    /**
     * Passing a null tooltipText removes any tooltip from the view.
     */
    public static void setTooltipText(@NonNull View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }

    /**
     * Returns the raw IMPORTANT_FOR_AUTOFILL mode, which may be auto. isImportantForAutofill below
     * resolves the mode to a boolean instead.
     */
    public static int getImportantForAutofill(View view) {
        return view.getImportantForAutofill();
    }

    public static void setImportantForAutofill(View view, int mode) {
        view.setImportantForAutofill(mode);
    }

    public static void setAutofillHints(@NonNull View view, String... hints) {
        view.setAutofillHints(hints);
    }

    public static boolean hasExplicitFocusable(@NonNull View view) {
        return view.hasExplicitFocusable();
    }

    public static boolean isImportantForAutofill(View view) {
        return view.isImportantForAutofill();
    }

    public static void setFocusedByDefault(@NonNull View view, boolean isFocusedByDefault) {
        view.setFocusedByDefault(isFocusedByDefault);
    }

    public static int getNextClusterForwardId(@NonNull View view) {
        return view.getNextClusterForwardId();
    }

    /**
     * The search runs from view in the given direction and can return null when there is no
     * cluster to move to.
     */
    public static View keyboardNavigationClusterSearch(@NonNull View view, View currentCluster, int direction) {
        return view.keyboardNavigationClusterSearch(currentCluster, direction);
    }

    /**
     * Found clusters are added to the caller's collection instead of being returned as a new one.
     */
    public static void addKeyboardNavigationClusters(@NonNull View view, Collection<View> views, int direction) {
        view.addKeyboardNavigationClusters(views, direction);
    }

    public static void setKeyboardNavigationCluster(@NonNull View view, boolean isCluster) {
        view.setKeyboardNavigationCluster(isCluster);
    }

    public static boolean isKeyboardNavigationCluster(@NonNull View view) {
        return view.isKeyboardNavigationCluster();
    }

    /**
     * Sets which view forward cluster navigation moves to. View.NO_ID leaves the choice to the
     * default order.
     */
    public static void setNextClusterForwardId(View view, int nextClusterForwardId) {
        view.setNextClusterForwardId(nextClusterForwardId);
    }
}
