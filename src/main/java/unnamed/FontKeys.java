package unnamed;

public abstract class FontKeys {
    /**
     * Key names are matched as given; their order defines the index each key gets.
     */
    public static final PropertyKeys keys = PropertyKeys.of("fFamily", "fName", "fStyle", "ascent");
}
