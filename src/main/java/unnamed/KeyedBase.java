/*
 * Base type that pairs a fixed int key with a value supplied by each subclass.
 */
package unnamed;

public abstract class KeyedBase {
    public final int key;

    public KeyedBase(int key) {
        this.key = key;
    }

    public abstract Object getValue();

}
