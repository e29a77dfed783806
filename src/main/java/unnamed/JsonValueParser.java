/*
 * Reads JSON values through Lottie's JsonReader: points, lists of points, single floats and RGB
 * colors. Point coordinates are multiplied by the caller's scale, and the object form reads each
 * coordinate through readFloatValue. readPointList reads each inner array through readPoint's
 * bare-number branch. Each reader skips trailing elements it does not use, so the stream ends up
 * after the value.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class JsonValueParser {

    /**
     * selectName returns the index in this list, so 0 means x and 1 means y; any other key gives
     * -1 and is skipped.
     */
    public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    // Accepts a bare number pair, an array such as [1, 2] or an object such as {"x": 1, "y": 2}.
    public static PointF readPoint(JsonReader reader, float scale) throws IOException {
        switch (reader.peek()) {
            // Used when the reader is already inside an array, as readPointList arranges: two
            // numbers are read, then the rest of that array is skipped up to its end.
            case NUMBER:
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x * scale, y * scale);
            case BEGIN_ARRAY:
                reader.beginArray();
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                // Extra elements such as a third coordinate are skipped, so [1, 2, 3] at scale 2
                // yields (2, 4).
                while (reader.peek() != JsonReader.Token.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            case BEGIN_OBJECT:
                // A missing key leaves that coordinate at 0.
                x = 0;
                y = 0;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(POINT_NAMES)) {
                        case 0:
                            x = readFloatValue(reader);
                            break;
                        case 1:
                            y = readFloatValue(reader);
                            break;
                        default:
                            reader.skipName();
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return new PointF(x * scale, y * scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    /**
     * Expects an array of arrays; an empty outer array yields an empty list.
     */
    public static ArrayList readPointList(JsonReader reader, float scale) throws IOException {
        ArrayList pointList = new ArrayList();

        reader.beginArray();
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            pointList.add(readPoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();

        return pointList;
    }

    public static float readFloatValue(JsonReader reader) throws IOException {
        float value;
        JsonReader.Token jsonToken = reader.peek();
        switch (jsonToken) {
            case NUMBER:
                value = (float) reader.nextDouble();
                break;
            // Only the first element is kept, so [7, 9] gives 7.
            case BEGIN_ARRAY:
                reader.beginArray();
                value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                break;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + jsonToken);
        }
        return value;
    }

    public static int readColor(JsonReader reader) throws IOException {
        reader.beginArray();
        // Components are fractions scaled by 255 and truncated, so 0.5 becomes 127; alpha is
        // always 255 and a fourth component is skipped.
        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }
}
