/*
 * Callback contract with separate hooks for start, completion and error.
 */
package unnamed;

public interface CompletionListener {
    void onStart();
    void onComplete();
    void onError();
}
