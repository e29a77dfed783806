/*
 * Preselects six JSON key names so that a Lottie JsonReader can match them by index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class PropertyKeysHolder {
    public static final JsonReader.Options PROPERTIES = JsonReader.Options.of("nm", "c",
            "o", "fillEnabled", "r", "hd");
}
