package unnamed

/** The question and its corresponding choices */
data class QuestionItem(val text: String, val answers: List<String>)
