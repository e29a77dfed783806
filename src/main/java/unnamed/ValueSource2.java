/*
 * Holds one final value set in the constructor; getValue is abstract, so subclasses choose what it
 * returns.
 */
package unnamed;

public abstract class ValueSource2 {
    public final Object value;

    public ValueSource2(Object obj) {
        this.value = obj;
    }

    public abstract Object getValue();
}
