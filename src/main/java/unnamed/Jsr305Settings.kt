/*
 * Holds JSR-305 report levels: a global level, an optional migration level, and per-annotation
 * overrides, which default to empty.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel

data class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?,
    val userDefinedLevelForSpecificAnnotation: Map<FqName, ReportLevel?> = emptyMap()
) {
    private val description by lazy {
        listOfNotNull(globalLevel.toString(), migrationLevel?.toString())
    }

    /**
     * This is true only when both levels are IGNORE, so a null migration level gives false, and
     * the overrides are never checked.
     */
    val ignoresAllLevels: Boolean =
        globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE
}
