/*
 * Base for factories that supply a Transformer for a type and its annotations. The two-argument
 * form returns null unless a subclass overrides it.
 */
package unnamed;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class TypeAdapterFactory {
    public Transformer get(Type type, Annotation[] annotationArr) {
        return null;
    }

    public abstract Transformer get(Type type, Annotation[] annotationArr, Retrofit retrofit);
}
