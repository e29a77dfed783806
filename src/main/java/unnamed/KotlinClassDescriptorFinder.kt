/*
 * Resolves a class id to a descriptor by looking the class up through the finder within the
 * resolver's package, then having the resolver build the descriptor, or returning null when
 * nothing is found.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class KotlinClassDescriptorFinder(
    kotlinClassFinder: ClassLoaderKotlinClassFinder,
    private val deserializedDescriptorResolver: DeserializedDescriptorResolver,
) : Resolver2 {

    private val kotlinClassFinder: KotlinClassFinder = kotlinClassFinder

    override fun resolve(classId: ClassId): ClassDescriptor? {
        val d0 = deserializedDescriptorResolver
        val packageHere = LogHolder.getPackage(
            d0.getPackageInfo().packageName
        )
        // A failed lookup ends resolution with null rather than throwing.
        val found = OwnerLocator.find(kotlinClassFinder, classId, packageHere)
            ?: return null
        // The class id of the found class is compared but a mismatch is not enforced
        (found as ClassRef).classId == classId
        return d0.createDescriptor(found)
    }
}
