/*
 * A no-argument Kotlin function that, on each invoke, builds a new ModuleDescriptorHolder from the
 * given descriptor source with useCache fixed to true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateModuleDescriptorHolder extends Lambda implements Function0 {
    public final DescriptorSource source;
    public final boolean useCache;

    @Override
    public final Object invoke() {
        return new ModuleDescriptorHolder(this.source, this.useCache);
    }

    public CreateModuleDescriptorHolder(DefaultDescriptorSource descriptorSource) {
        super(0);
        this.source = descriptorSource;
        this.useCache = true;
    }
}
