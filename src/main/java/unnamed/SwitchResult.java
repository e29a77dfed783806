/*
 * Pairs a value with a fall-through flag; when the flag is set, toString prints FALL_THROUGH and
 * ignores the value.
 */
package unnamed;

public final class SwitchResult {
    public final Object value;
    public final boolean fallThrough;

    public SwitchResult(boolean z, Object obj) {
        this.value = obj;
        this.fallThrough = z;
    }

    @Override
    public final String toString() {
        return this.fallThrough ? "FALL_THROUGH" : String.valueOf(this.value);
    }
}
