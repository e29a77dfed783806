/*
 * A shared singleton function that returns a Kotlin reflection Name for a class. It returns null
 * when the class's simple name is not a valid identifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Maps a class to a Name built from its simple name.
 */
public final class SimpleNameExtractor extends Lambda implements Function1 {
    public static final SimpleNameExtractor instance = new SimpleNameExtractor();

    public SimpleNameExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object cls) {
        String name = ((Class) cls).getSimpleName();
        // An invalid name gives null instead of an exception.
        if (!Name.isValidIdentifier(name)) {
            name = null;
        }
        return name != null ? Name.identifier(name) : null;
    }
}
