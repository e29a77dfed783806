/*
 * Declares eight screen event callbacks; five of them carry arguments, and onBack, onRetry and
 * onClose take none.
 */
package unnamed;

public interface ScreenListener {
    void onAssetSelected(Throwable cause);
    void onResult(int i, String s);
    void onWarning(String url);
    void onBack();
    void onRetry();
    void onOpenUrl(String url);
    void onClose();
    void onCopy(String password);
}
