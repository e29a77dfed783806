/*
 * Carries a clicked category's name and position, which Gson writes under category_name and
 * position. Equality and hashing use both fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class IssueCategoryClickProperty(
        @SerializedName("category_name")
        private val category: String,
        @SerializedName("position")
        private val position: Int
) : BaseProperty() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssueCategoryClickProperty) return false
        if (category != other.category) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        // Uses the usual multiplier of 31; for example, a category hash of 10 and a position of 2
        // give 312.
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "IssueCategoryClickProperty(" +
                "category=$category, " +
                "position=$position)"
    }
}
