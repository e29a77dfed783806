/*
 * A single shared scope that reports no classifier, nested class or variable names; each of its
 * three queries returns an empty set.
 */
package unnamed;

import java.util.Set;

public final class EmptySetProvider extends AbstractDescriptorScope {
    /**
     * The class holds no state, so one instance serves every caller.
     */
    public static final EmptySetProvider INSTANCE = new EmptySetProvider();

    @Override
    public final Set getClassifierNames() {
        return kotlin.collections.SetsKt.emptySet();
    }

    @Override
    public final Set getNestedClassNames() {
        return kotlin.collections.SetsKt.emptySet();
    }

    @Override
    public final Set getVariableNames() {
        return kotlin.collections.SetsKt.emptySet();
    }
}
