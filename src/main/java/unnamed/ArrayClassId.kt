/*
 * Pairs a ClassId with an array nesting depth, printing it as nested kotlin/Array types and
 * treating two values as equal only when both fields match.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

class ArrayClassId(val classId: ClassId, val arrayDepth: Int) {
    override fun toString(): String {
        val sb = StringBuilder()
        var i = 0
        while (i < arrayDepth) {
            // For example, depth 2 around class X prints "kotlin/Array<kotlin/Array<X>>", and a
            // depth of zero or less prints the bare class id.
            sb.append("kotlin/Array<")
            ++i
        }
        sb.append(classId)
        var j = 0
        while (j < arrayDepth) {
            sb.append(">")
            ++j
        }
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ArrayClassId) {
            return false
        }
        val otherId = other
        if (classId != otherId.classId) {
            return false
        }
        return arrayDepth == otherId.arrayDepth
    }

    override fun hashCode(): Int {
        // Mixes both fields, as equals does, so ids that differ only in depth usually hash apart.
        return classId.hashCode() * 31 + arrayDepth
    }

}
