/*
 * Zero-argument Kotlin lambda, kept as one shared instance, that returns
 * ErrorDetailsHolder.holder's current value on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedInstanceProvider extends Lambda implements Function0 {

    public static final SharedInstanceProvider instance = new SharedInstanceProvider();

    @Override
    public final Object invoke() {
        return ErrorDetailsHolder.holder.getValue();
    }

    public SharedInstanceProvider() {
        super(0);
    }
}
