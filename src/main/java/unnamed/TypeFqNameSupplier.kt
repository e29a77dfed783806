package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

class TypeFqNameSupplier(val typeInfo: PrimitiveType, val kind: Int) : Function0<FqName> {
    /**
     * Kind 0 selects the array type name; any other kind selects the plain type name.
     */
    override fun invoke(): FqName = if (kind == 0) {
        BuiltInsPackage.packageFqName.child(typeInfo.arrayTypeName)
    } else {
        BuiltInsPackage.packageFqName.child(typeInfo.typeName)
    }
}
