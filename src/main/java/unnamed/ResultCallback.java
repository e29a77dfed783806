/*
 * Callback that receives either a result object or an exception.
 */
package unnamed;

public interface ResultCallback {
  void onResult(Object result);
  void onError(Exception e);
}
