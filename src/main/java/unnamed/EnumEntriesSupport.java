package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Builds the immutable entries list an enum class keeps for its getEntries(), from the array its
 * values() returns (the list keeps the declaration order). The names are the ones the enum classes
 * call; all do the same.
 */
public final class EnumEntriesSupport {

    private EnumEntriesSupport() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    public static <E extends Enum<E>> EnumEntries<E> createEntries(E[] values) {
        return enumEntries(values);
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) {
        return enumEntries(values);
    }

    public static <E extends Enum<E>> EnumEntries<E> fromValues(E[] values) {
        return enumEntries(values);
    }

    public static <E extends Enum<E>> EnumEntries<E> create(E[] values) {
        return enumEntries(values);
    }
}
