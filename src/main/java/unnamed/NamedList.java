/*
 * Holds a label and an items list exactly as passed; the constructor neither copies the list nor
 * checks either argument for null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A named list of items.
 */
public final class NamedList {
    public final String label;
    public final List items;
    public static final int DEFAULT_FLAGS = 0;

    static {
        Collections.unmodifiableList((List) new ArrayBuilder(13).elements);
    }

    public NamedList(final String label, final List items) {
        this.label = label;
        this.items = items;
    }
}
