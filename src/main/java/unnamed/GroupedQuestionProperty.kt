/*
 * Holds a question text whose equality, hash code and string form depend only on that text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class GroupedQuestionProperty(question: String) : BaseProperty() {

	/**
	 * Gson reads and writes this field under the JSON key text.
	 */
	@SerializedName("text")
	private val question: String = question

	override fun toString(): String {
		return "GroupedQuestionProperty(question=$question)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GroupedQuestionProperty) return false

		if (question != other.question) return false

		return true
	}

	override fun hashCode(): Int {
		return question.hashCode()
	}
}
