/*
 * Holds the position, category and text of a FAQ question click as a BaseProperty, and Gson writes
 * each field under the name in its SerializedName annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class FaqQuestionClickProperty(
    @field:SerializedName("position") private val position: Int,
    @field:SerializedName("category") private val category: String,
    @field:SerializedName("text") private val text: String,
) : BaseProperty() {

    /**
     * Folds category, text and position into the hash, the same fields equals compares, so equal
     * instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "FaqQuestionClickProperty(category=$category, text=$text, position=$position)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The type check rejects any other BaseProperty subclass, even one with matching values.
        if (other !is FaqQuestionClickProperty) {
            return false
        }

        if (this.category != other.category) {
            return false
        }

        if (this.text != other.text) {
            return false
        }

        if (this.position != other.position) {
            return false
        }

        return true
    }
}
