/*
 * Gives type constructors a lazily computed supertype list, plus equality and hashing keyed on the
 * declaration descriptor. getSupertypes reads through the storage-backed lazy holder. equals and
 * hashCode are final and delegate to isEqualTo and computeHashCode, so subclasses shape equality
 * only through isEquivalentTo.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

abstract class AbstractTypeConstructor(storageManager: StorageManager) : TypeConstructor {
    /**
     * Zero means "not yet computed", so a descriptor whose hash is exactly zero is recomputed on
     * every call.
     */
    private var hashCodeCache = 0

    /**
     * The storage manager must be a LockingStorageManager, or the cast throws during construction.
     * The second lambda builds the holder from supertypesWhenCyclic(false), which is empty by
     * default.
     */
    private val supertypes = StorageLazyValue(
        storageManager as LockingStorageManager,
        { SupertypesHolder(computeSupertypes()) },
        { SupertypesHolder(supertypesWhenCyclic(false)) }
    )

    abstract fun computeSupertypes(): Collection<ClassifierType>

    open fun supertypesWhenCyclic(allowCycle: Boolean): Collection<ClassifierType> = emptyList()

    // Hook for subclasses; does nothing by default.
    open fun onTypeAdded(type: TypeReference) = Unit

    open fun filterSupertypes(supertypes: List<ClassifierType>): List<ClassifierType> = supertypes

    final override fun getSupertypes(): List<ClassifierType> = supertypes().supertypes

    abstract fun isEquivalentTo(other: ClassifierType): Boolean
    abstract val supertypeLoopChecker: SupertypeLoopChecker
    abstract fun defaultSupertype(): TypeReference

    // Cached hash; error or special classifiers fall back to identity.
    fun computeHashCode(): Int {
        if (hashCodeCache != 0) return hashCodeCache
        val target = declarationDescriptor
        val hashCode = if (target.isError || target.isSpecial) {
            System.identityHashCode(this)
        } else {
            target.descriptor.hashCode()
        }
        hashCodeCache = hashCode
        return hashCode
    }

    fun isEqualTo(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeConstructor) return false
        // Cheap rejections run first: differing hashes, then differing descriptor counts, before
        // any descriptor comparison.
        if (other.hashCode() != computeHashCode()) return false
        if (other.collectDescriptors().size != collectDescriptors().size) return false
        val target = declarationDescriptor
        val otherTarget = other.declarationDescriptor ?: return false
        // An error or special classifier on either side is never equal to anything except the same
        // instance, which matches its identity-based hash.
        return !target.isError && !target.isSpecial
                && !otherTarget.isError && !otherTarget.isSpecial
                && isEquivalentTo(otherTarget)
    }

    final override fun equals(other: Any?): Boolean = isEqualTo(other)

    final override fun hashCode(): Int = computeHashCode()
}
