/*
 * Parses one JSON value from a Gson JsonReader into a JsonNode, forcing lenient mode for the read
 * and restoring the caller's setting in the finally block. Empty input yields the JSON null node,
 * and malformed text, bad numbers, I/O failures and stack or memory exhaustion are rethrown as
 * Gson parse exceptions.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import com.google.gson.stream.JsonReader;

public final class JsonStreams {

  public static JsonNode parse(JsonReader reader) {
    boolean lenient;
    boolean isEmpty = true;
    JsonNode element;
    lenient = reader.lenient;
    reader.lenient = true;
    try {
      try {
        // Keeps the checked exception handlers below reachable.
        if (false) {
          throw (EOFException) null;
        }
        if (false) {
          throw (MalformedJsonException) null;
        }
        reader.peek();
        isEmpty = false;
        element = (JsonNode) com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT
            .read(reader);
      } catch (EOFException e) {
        // isEmpty is cleared only after peek succeeds, so an EOF from peek means there was no
        // input, while an EOF later means a truncated document.
        if (!isEmpty) {
          throw new JsonSyntaxException(e);
        }
        element = JsonNullNode.INSTANCE;
      } catch (MalformedJsonException e2) {
        throw new JsonSyntaxException(e2);
      } catch (IOException e3) {
        throw new JsonIOException(e3);
      } catch (NumberFormatException e4) {
        throw new JsonSyntaxException(e4);
      }
    } catch (StackOverflowError e5) {
      throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e5);
    } catch (OutOfMemoryError e6) {
      throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e6);
    } finally {
      reader.lenient = lenient;
    }
    return element;
  }
}
