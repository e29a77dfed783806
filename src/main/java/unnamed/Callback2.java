package unnamed;

public interface Callback2 extends BaseCallback {
    /**
     * Signals completion with no arguments and no result.
     */
    void onComplete();
}
