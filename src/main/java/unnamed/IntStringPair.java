/*
 * Pairs a mutable int code with a fixed name; toString gives Object's default text, not either
 * field.
 */
package unnamed;

public final class IntStringPair {
    public int code;
    public final String name;

    public IntStringPair(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
