package unnamed

import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature as ConstantKey

/** Returns the value stored in the table for the given [ConstantKey], or null if there is none. */
internal object ConstantPropertyLoader : Function2<AnnotationTable, ConstantKey, Any?> {
    override fun invoke(table: AnnotationTable, key: ConstantKey): Any? {
        // A key stored with a null value returns the same null as a missing key.
        return table.annotationParametersDefaultValues[key]
    }
}
