/*
 * A singleton Kotlin one-argument function that casts its argument to UnwrappedType and returns
 * SelectableItems.map of it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class ObjectMapperFunction extends Lambda implements Function1 {
    public static final ObjectMapperFunction INSTANCE = new ObjectMapperFunction();

    @Override
    public final Object invoke(Object item) {
        return SelectableItems.map((UnwrappedType)item);
    }

    public ObjectMapperFunction() {
        // Arity 1 tells the Lambda base class that the function takes one argument.
        super(1);
    }
}
