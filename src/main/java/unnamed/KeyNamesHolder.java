/*
 * Shared JsonReader options for the keys nm, hd and it, matched as indices 0 to 2.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class KeyNamesHolder {

    public static final JsonReader.Options keyNames = JsonReader.Options.of("nm", "hd", "it");
}
