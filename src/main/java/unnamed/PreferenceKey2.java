package unnamed;

/**
 * Implemented by types that expose a PreferenceKey through getKey.
 */
public interface PreferenceKey2 {
    PreferenceKey getKey();
}
