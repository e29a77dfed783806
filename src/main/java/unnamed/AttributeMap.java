/*
 * Abstraction for string attributes looked up by name, iterable through a two-argument callback.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public interface AttributeMap {
    boolean isReadOnly();

    void forEach(Function2 function2);

    boolean isEmpty();

    Set names();

    String lookup(String str);

    Set keys();
}
