/*
 * Extends BaseCallback with one no-argument completion notification.
 */
package unnamed;

public interface CompletionCallback extends BaseCallback {
    void onComplete();
}
