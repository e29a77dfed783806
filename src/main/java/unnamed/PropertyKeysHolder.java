package unnamed;

public abstract class PropertyKeysHolder {
    /**
     * Property keys in this fixed order; positions matter to the reader using them.
     */
    public static final PropertyKeys PROPERTIES = PropertyKeys.of("nm", "c",
            "o", "fillEnabled", "r", "hd");
}
