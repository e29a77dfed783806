package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

public final class ScopeFlagsHolder extends DescriptorKindExclude {
    public static final ScopeFlagsHolder INSTANCE;

    public static final int FLAGS;

    static {
        INSTANCE = new ScopeFlagsHolder();
        DescriptorKindFilter.Companion filter = DescriptorKindFilter.Companion;
        filter.getClass();
        int i = filter.getALL_KINDS_MASK();
        filter.getClass();
        int j = filter.getFUNCTIONS_MASK();
        filter.getClass();
        // Keeps the kinds other than functions and variables (the non-extension kinds).
        // Each getClass call throws if filter is null.
        FLAGS = i & ~(j | filter.getVARIABLES_MASK());
    }

    public ScopeFlagsHolder() {
        super();
    }

    @Override
    public final int getFullyExcludedDescriptorKinds() {
        return FLAGS;
    }
}
