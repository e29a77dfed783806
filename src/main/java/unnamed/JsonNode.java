/*
 * Base type of a JSON tree. The typed getters throw unless a subclass overrides them, and the two
 * casting accessors throw IllegalStateException when the node is the wrong kind. toString
 * serializes the node through Gson's JSON_ELEMENT adapter into a lenient writer.
 */
package unnamed;

import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonNode {

    /**
     * By default this throws UnsupportedOperationException naming the concrete class, and
     * getAsFloat does the same.
     */
    public String getAsString() {
        throw new UnsupportedOperationException(this.getClass().getSimpleName());
    }

    public float getAsFloat() {
        throw new UnsupportedOperationException(this.getClass().getSimpleName());
    }

    public final JsonObjectNode getAsJsonObject() {
        if (this instanceof JsonObjectNode) {
            return (JsonObjectNode)this;
        }
        // The message concatenates this, so it also serializes the whole node through toString.
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public final JsonPrimitiveNode getAsJsonPrimitive() {
        if (this instanceof JsonPrimitiveNode) {
            return (JsonPrimitiveNode)this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    @Override
    public final String toString() {
        try {
            StringWriter writer = new StringWriter();
            JsonStreamWriter jsonWriter = new JsonStreamWriter(writer);
            jsonWriter.lenient = true;
            TypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
            return writer.toString();
        }
        catch (IOException iOException) {
            // Writing to a StringWriter is not expected to fail, so the exception is rethrown as
            // an AssertionError instead of being declared.
            throw new AssertionError((Object)iOException);
        }
    }
}
