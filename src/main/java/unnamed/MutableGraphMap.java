package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind;

/**
 * Map-like graph view that can also be copied and merged.
 */
public interface MutableGraphMap
        extends GraphSource, GraphElement {

    Kind getEntries();

    @Override
    Collection values();

    MutableGraphMap copy();

    MutableGraphMap merge(
            Continuation2 key,
            EdgeSource edgeView,
            MergeStrategy mergeStrategy,
            Kind other);

    /**
     * The parameter is named destination, but the method is declared putAll.
     */
    void putAll(Collection destination);
}
