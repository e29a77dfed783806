/*
 * Shared single-argument function that maps any value parameter descriptor to an empty string.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringLambda extends Lambda implements Function1 {
    public static final EmptyStringLambda INSTANCE = new EmptyStringLambda();

    @Override
    public final Object invoke(Object obj) {
        // The cast still throws if the argument is not a ValueParameterDescriptor.
        kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor valueParameterInfo = (kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor) obj;
        // The descriptor is never read, so every accepted input gives the same result.
        return "";
    }

    public EmptyStringLambda() {
        // Arity 1 is passed to Lambda to match Function1.
        super(1);
    }
}
