/*
 * A zero-argument function over one descriptor that is evaluated again on every invoke, so each
 * call with kind 0 yields a new PropertyInvoker.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyFunction extends Lambda implements Function0 {
    public final int kind;
    public final ContainerDescriptorBase descriptor;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 builds an invoker, every other kind reads the source value
        return this.kind != 0 ? this.descriptor.getSourceValue() : new PropertyInvoker(this.descriptor);
    }

    public LazyFunction(ContainerDescriptorBase containerDescriptorBase, int i) {
        // Zero is the arity recorded by Lambda, matching Function0.
        super(0);
        this.kind = i;
        this.descriptor = containerDescriptorBase;
    }
}
