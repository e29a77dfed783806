/*
 * Immutable wrapper around a single ValueStore reference set at construction.
 */
package unnamed;

public final class ValueHolder {
    public final ValueStore value;

    public ValueHolder(ValueStore value) {
        this.value = value;
    }
}
