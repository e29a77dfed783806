/*
 * Turns an OkHttp response body into an object through a Gson TypeAdapter. The whole JSON document
 * must be consumed, and the body is closed afterwards, whether or not reading succeeds.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.nio.charset.Charset;
import okio.BufferedSource;
import okhttp3.ResponseBody;

public final class GsonResponseConverter implements Transformer {
    public final Object gson;
    public final Object adapter;

    public GsonResponseConverter(Object value) {
        this.gson = value;
        this.adapter = Thread.currentThread();
    }

    public GsonResponseConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object transform(Object raw) {
        ResponseBody body = (ResponseBody) raw;
        Gson gson = (Gson) this.gson;
        // A reader already stored on the body is reused. Otherwise one is built here and stored
        // back on the body.
        SourceReader reader = body.reader;
        if (reader == null) {
            BufferedSource source = body.source();
            okhttp3.MediaType mediaType = body.contentType();
            Charset charset = null;
            if (mediaType != null) {
                // The charset comes from the Content-Type charset parameter, with UTF-8 as the
                // default. For example, "application/json" with no charset decodes as UTF-8.
                charset = mediaType.charset(Charsets.UTF_8);
            }
            if (charset == null) {
                charset = Charsets.UTF_8;
            }
            reader = new SourceReader(source, charset);
            body.reader = reader;
        }

        JsonStreamReader jsonReader = new JsonStreamReader(reader);
        // The JSON reader takes its parsing mode from the Gson instance's setting.
        jsonReader.parsingMode = gson.nRfzMOEHwTyNEIaYApZIxIqdOtE;
        Object result;
        try {
            result = ((TypeAdapter) adapter).read(jsonReader);
            // After one value is read, any trailing token other than end of document fails the
            // conversion. For example, input "{}{}" throws here.
            JsonTokenKind token = jsonReader.peek();
            if (token != JsonTokenKind.END_DOCUMENT) {
                throw new JsonDocumentException("JSON document was not fully consumed.");
            }
        } finally {
            // Closing in finally releases the body even when reading or the trailing check throws.
            body.close();
        }
        return result;
    }
}
