/*
 * An immutable pairing of a ValueItem with a boolean isSet flag.
 */
package unnamed;

public final class ValueWithFlag {
    public final ValueItem value;
    public final boolean isSet;

    public ValueWithFlag(ValueItem value, boolean isSet) {
        this.value = value;
        this.isSet = isSet;
    }
}
