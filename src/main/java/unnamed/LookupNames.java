/*
 * Holds two prebuilt name option sets for matching JSON keys with a JsonReader.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader.Options;

public abstract class LookupNames {

    public static final Options PRIMARY;

    public static final Options SECONDARY;

    static  {
        PRIMARY = Options.of("a");
        SECONDARY = Options.of("fc", "sc", "sw", "t");
    }

}
