package unnamed;

/**
 * Immutable pairing of a key with an intent result contract; the constructor takes the value
 * first.
 */
public final class KeyValuePair {
    public final KeyType key;
    public final IntentResultContract value;

    public KeyValuePair(IntentResultContract value, KeyType key) {
        this.key = key;
        this.value = value;
    }
}
