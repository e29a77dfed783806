package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface AdapterFactory {
    /**
     * Given a type and its annotations, returns a converter for that type.
     */
    MessageConverter createAdapter(Type type, Annotation[] annotArr);
}
