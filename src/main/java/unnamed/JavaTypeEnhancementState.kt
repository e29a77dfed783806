/*
 * Holds a JSR-305 state plus an annotation-to-report-level lookup, and derives whether all
 * nullability annotations are ignored. The companion's init builds the shared INSTANCE once,
 * choosing a global level from the current language version and the default nullability status.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel

class JavaTypeEnhancementState(val jsr305: Jsr305State) {
    val getReportLevelForAnnotation: (FqName) -> ReportLevel = ReportLevelLookup

    /**
     * True if the JSR-305 state already ignores everything, or if the lookup reports IGNORE for
     * the JSR-305 annotation name itself.
     */
    val ignoreAllNullability: Boolean =
        jsr305.ignoreAllNullability || getReportLevelForAnnotation(JavaTypeDefaults.jsr305FqName) == ReportLevel.IGNORE

    override fun toString(): String =
        "JavaTypeEnhancementState(jsr305=$jsr305, getReportLevelForAnnotation=$getReportLevelForAnnotation)"

    companion object {
        @JvmField
        val INSTANCE: JavaTypeEnhancementState

        init {
            val configuredKotlinVersion = LanguageVersion.CURRENT
            val status = JavaTypeDefaults.nullabilityStatus
            // A null sinceVersion always falls through to reportLevelBefore.
            val sinceVersion = status.sinceVersion
            // The newer level applies once the configured version has reached the status' starting version
            val globalReportLevel =
                if (sinceVersion != null && sinceVersion.version - configuredKotlinVersion.version <= 0) {
                    status.reportLevelAfter
                } else {
                    status.reportLevelBefore
                }
            // WARN gives a null migration level; any other level is reused, so IGNORE yields
            // IGNORE for both.
            val migrationLevel = if (globalReportLevel == ReportLevel.WARN) null else globalReportLevel
            INSTANCE = JavaTypeEnhancementState(Jsr305State(globalReportLevel, migrationLevel))
        }
    }
}
