/*
 * Wraps a list of page data with value semantics: equality, hash code and string form all delegate
 * to pagesData.
 */
package unnamed

class NewOnboardingData(val pagesData: List<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewOnboardingData) return false
        if (pagesData != other.pagesData) return false
        return true
    }

    override fun hashCode(): Int {
        return pagesData.hashCode()
    }

    override fun toString(): String {
        return "NewOnboardingData(pagesData=$pagesData)"
    }
}
