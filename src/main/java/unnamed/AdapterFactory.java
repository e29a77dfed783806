/*
 * Contract for making a Scarlet MessageAdapter from a reflected type and its annotations.
 */
package unnamed;

import com.tinder.scarlet.MessageAdapter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface AdapterFactory {
    MessageAdapter createAdapter(Type type, Annotation[] annotArr);
}
