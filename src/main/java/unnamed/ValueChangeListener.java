package unnamed;

/**
 * A callback that receives the new boolean value after a change.
 */
public interface ValueChangeListener {
    void onValueChanged(boolean newValue);
}
