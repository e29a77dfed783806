/*
 * Singleton two-argument lambda that ignores the element and returns the count plus one, so
 * folding it from 0 over a CoroutineContext yields the element count; invoke(2, e) gives 3.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ElementCounter extends Lambda implements Function2 {
    public static final ElementCounter INSTANCE = new ElementCounter();

    @Override
    public final Object invoke(Object count, Object elem) {
        int intValue = ((Number) count).intValue();
        CoroutineContext.Element element = (CoroutineContext.Element) elem;
        return intValue + 1;
    }

    public ElementCounter() {
        super(2);
    }
}
