/*
 * Converter factory that turns a reflected Type into Gson-backed transformers: each call asks the
 * shared Gson for a TypeAdapter of that type and wraps adapter and Gson together in a string
 * converter or a response-body converter. This class caches nothing between calls.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends ConverterFactory {
   public final Gson gson;

   public GsonConverterFactory(Gson gson) {
      this.gson = gson;
   }

   @Override
   public final Transformer stringConverter(Type type, Annotation[] annotations) {
      TypeToken token = TypeToken.get(type);
      Gson gson = this.gson;
      TypeAdapter adapter = gson.getAdapter(token);
      return new GsonStringConverter(gson, adapter);
   }

   @Override
   public final Transformer responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      TypeToken token = TypeToken.get(type);
      Gson gson = this.gson;
      TypeAdapter adapter = gson.getAdapter(token);
      return new GsonResponseConverter(gson, adapter);
   }
}
