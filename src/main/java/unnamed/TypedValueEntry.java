/*
 * Immutable record of an int type, a name and a ValueData value; the constructor takes the value
 * before the name.
 */
package unnamed;

public final class TypedValueEntry {
    public final int type;
    public final String name;

    public final ValueData value;

    public TypedValueEntry(int i, ValueData valueData, String str) {
        this.type = i;
        this.value = valueData;
        this.name = str;
    }
}
