/*
 * Single-argument function that caps a number at a fixed upper limit and returns the result as a
 * Long. Selectors 0, 1 and 2 behave identically.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MinLongFunction extends Lambda implements Function1 {
    public final long limit;
    public final int selector;

    public MinLongFunction(int selector, long limit) {
        super(1);
        this.selector = selector;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object o) {
        switch (selector) {
            case 0:
                return min(((Number) o).longValue());
            case 1:
                return min(((Number) o).longValue());
            case 2:
                return min(((Number) o).longValue());
            // Any other selector ignores the input and returns limit itself.
            default:
                return limit;
        }
    }

    public final Long min(long value) {
        switch (selector) {
            case 0:
                // Example: with limit 100, an input of 250 becomes 100 and 40 stays 40.
                return value > limit ? limit : value;
            case 1:
                return value > limit ? limit : value;
            default:
                return value > limit ? limit : value;
        }
    }
}
