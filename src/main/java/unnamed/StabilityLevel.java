/*
 * Three stability levels, with a Kotlin EnumEntries list built from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum StabilityLevel {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
