/*
 * Records how strictly Java nullability annotations are reported before and after a Kotlin
 * version.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel

/**
 * Leaving out reportLevelAfter copies reportLevelBefore, so the version then changes nothing.
 */
data class JavaNullabilityAnnotationsStatus(
   val reportLevelBefore: ReportLevel,
   val sinceVersion: KotlinVersion? = KotlinVersion(1, 0, 0),
   val reportLevelAfter: ReportLevel = reportLevelBefore
) {
    companion object {
        val DEFAULT =
            JavaNullabilityAnnotationsStatus(
                ReportLevel.STRICT,
                KotlinVersion(1, 0, 0),
                ReportLevel.STRICT
            )
    }
}
