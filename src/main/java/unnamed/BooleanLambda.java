/*
 * Kotlin zero-argument function that returns the value given at construction, boxed; both switch
 * branches return the same thing, so label never changes the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanLambda extends Lambda implements Function0 {
    public final int label;
    public final boolean value;

    public BooleanLambda(boolean value, int label) {
        super(0);
        this.label = label;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.label;
        boolean z = this.value;
        switch (i) {
            case 0:
                return Boolean.valueOf(z);
            default:
                return Boolean.valueOf(z);
        }
    }
}
