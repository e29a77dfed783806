/*
 * Callback interface that receives either an object value or a long id.
 */
package unnamed;

public interface ValueCallback {
    void onValue(Object value);
    void onId(long id);
}
