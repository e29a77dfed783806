/*
 * Prepares the four font JSON key names for matching during parsing.
 */
package unnamed;
import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FontKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
