/*
 * Callback contract for reporting connection state changes and retry requests.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(boolean connected);
    void onRetry();
}
