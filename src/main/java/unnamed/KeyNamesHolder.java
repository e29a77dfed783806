package unnamed;

public abstract class KeyNamesHolder {

    /**
     * The three short key names are kept in this fixed order.
     */
    public static final PropertyKeys keyNames = PropertyKeys.of("nm", "hd", "it");
}
