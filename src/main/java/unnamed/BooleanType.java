/*
 * Shared ReturnTypeMatcher built with the label "Boolean" and BooleanTypeLookup.INSTANCE; INSTANCE
 * is created once during class initialization.
 */
package unnamed;

public final class BooleanType extends ReturnTypeMatcher {
    public static final BooleanType INSTANCE;

    static {
        BooleanType booleanTypeMatcher = new BooleanType();
        INSTANCE = booleanTypeMatcher;
    }

    public BooleanType() {
        super("Boolean", BooleanTypeLookup.INSTANCE);
    }
}
