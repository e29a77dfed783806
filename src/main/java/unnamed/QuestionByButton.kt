package unnamed

/**
 * The primary constructor is private, so callers cannot choose another next question index.
 */
data class QuestionByButton private constructor(
    override val text: String,
    override val nextQuestionIndex: Int,
    val answer: ButtonAnswer
) : Answer() {
    // a button question always continues with question index 4
    constructor(text: String, answer: ButtonAnswer) : this(text, 4, answer)
}
