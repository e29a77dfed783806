/*
 * Handle for a shown dialog: query, dismiss, reset, or reach its content view.
 */
package unnamed;

public interface DialogHandle {
    void dismiss();

    void reset();

    boolean isShowing();

    DialogView getContentView();
}
