package unnamed;

import java.util.Collection;

/**
 * Map-like graph view that can also be copied and merged.
 */
public interface MutableGraphMap
        extends GraphSource, GraphElement {

    EntrySetView getEntries();

    @Override
    Collection values();

    MutableGraphMap copy();

    MutableGraphMap merge(
            Continuation2 key,
            EdgeSource edgeView,
            MergeStrategy mergeStrategy,
            EntrySetView other);

    /**
     * The parameter is named destination, but the method is declared putAll.
     */
    void putAll(Collection destination);
}
