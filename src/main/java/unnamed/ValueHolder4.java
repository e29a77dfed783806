/*
 * Wraps a single ValueStore in a final field set once at construction.
 */
package unnamed;

public final class ValueHolder4 {
    public final ValueStore value;

    public ValueHolder4(ValueStore value) {
        this.value = value;
    }

}
