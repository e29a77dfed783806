package unnamed

import java.util.ArrayList

import kotlin.Pair
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

public class MethodSignatureBuilder(
    public val ownerClass: ClassDescriptor?,
    public val functionName: String,
) {
    public val parameters: ArrayList<Pair<String, TypeEnhancementInfo?>> = ArrayList()

    // "V" is the JVM descriptor for void.
    public var returnType: Pair<String, TypeEnhancementInfo?> = Pair("V", null)

    public fun setReturnType(returnType: JvmPrimitiveType) {
        this.returnType = Pair(returnType.desc, null)
    }

    // Qualifiers are keyed by their position in the argument list.
    public fun setReturnTypeWithQualifiers(type: String, vararg qualifiers: JavaTypeQualifiers) {
        // Unlike addParameter, an empty vararg still yields an empty TypeEnhancementInfo rather than
        // null.
        returnType = Pair(type, TypeEnhancementInfo(qualifiers.withIndex().associate { it.index to it.value }))
    }

    public fun addParameter(type: String, vararg qualifiers: JavaTypeQualifiers) {
        // No qualifiers means null, so unqualified parameters carry no empty map.
        val qualifierMap = if (qualifiers.isEmpty()) {
            null
        } else {
            TypeEnhancementInfo(qualifiers.withIndex().associate { it.index to it.value })
        }
        parameters.add(Pair(type, qualifierMap))
    }
}
