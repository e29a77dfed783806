/*
 * Field kinds with a list flag: VECTOR and PACKED_VECTOR report true, while SCALAR and MAP report
 * false.
 */
package unnamed;

public enum FieldType {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    private final boolean isList;

    private FieldType(boolean z) {
        this.isList = z;
    }

    public boolean isList() {
        return this.isList;
    }
}
