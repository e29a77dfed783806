/*
 * Data key pairing a ClassId with type parameter counts, compared by both fields.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

data class ClassRequest(val classId: ClassId, val typeParametersCount: List<Int>)
