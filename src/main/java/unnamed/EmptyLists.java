package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The shared empty immutable list (kotlin's EmptyList), under the names the callers read it by. */
public final class EmptyLists {

    public static final List INSTANCE = CollectionsKt.emptyList();

    public static final List EMPTY = INSTANCE;

    public static final List instance = INSTANCE;

    public static final List parameters = INSTANCE;

    private EmptyLists() {
    }
}
