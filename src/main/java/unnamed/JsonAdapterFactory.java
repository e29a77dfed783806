/*
 * Factory contract: given a type, its annotations and the Moshi instance, produce a JsonAdapter.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Set;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

public interface JsonAdapterFactory {

  JsonAdapter create(Type type, Set annotations, Moshi moshi);
}
