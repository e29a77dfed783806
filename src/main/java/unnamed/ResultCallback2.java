package unnamed;

/**
 * Single-method callback, so a lambda can implement it.
 */
public interface ResultCallback2 {
    void onResult(Result4 result);
}
