/*
 * Callback with one method taking an untyped result on success.
 */
package unnamed;

public interface SuccessCallback {
    void onSuccess(Object result);
}
