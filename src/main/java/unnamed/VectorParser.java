/*
 * Reads a two-number JSON point, either bare or wrapped in an array, skips any further values, and
 * scales the percent values into a ScalePoint.
 */
package unnamed;

public final class VectorParser implements PointParser {
   public static final VectorParser INSTANCE = new VectorParser();

   @Override
   public final Object parse(JsonValueReader reader, float scale) throws JsonReadException {
      boolean isArray = reader.peek() == JsonValueToken.BEGIN_ARRAY;
      if (isArray) {
         reader.beginArray();
      }

      float x = (float)reader.nextDouble();
      float y = (float)reader.nextDouble();
      // Extras after the two numbers are skipped, so the array [50, 25, 7] with scale 2 yields
      // (1.0, 0.5).
      while (reader.hasNext()) {
         reader.skipValue();
      }

      if (isArray) {
         reader.endArray();
      }

      // Values are given in percent.
      x = x / 100.0f * scale;
      y = y / 100.0f * scale;
      return new ScalePoint(x, y);
   }
}
