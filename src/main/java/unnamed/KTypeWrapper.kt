package unnamed

class KTypeWrapper(val origin: KTypeRef) : KTypeRef {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false

        // Equality requires the origin to equal the other wrapper's origin.
        if (origin != (other as? KTypeWrapper)?.origin) return false

        // Compare the underlying Java classes when both classifiers are class references
        val classifier = getClassifier()
        // Even when origins match, types count as equal only if both classifiers are class
        // references with the same Java class.
        if (classifier is KClassRef) {
            val otherClassifier = (other as? KTypeRef)?.getClassifier()
            if (otherClassifier != null && otherClassifier is KClassRef) {
                return javaClass(classifier) == javaClass(otherClassifier)
            }
        }
        return false
    }

    override fun isMarkedNullable(): Boolean = origin.isMarkedNullable()

    /**
     * Hashes the origin alone, so equal wrappers share a hash code.
     */
    override fun hashCode(): Int {
        return origin.hashCode()
    }

    override fun getClassifier(): ClassifierRef? = origin.getClassifier()

    override fun getArguments(): List<*> = origin.getArguments()

    override fun toString(): String = "KTypeWrapper: $origin"
}
