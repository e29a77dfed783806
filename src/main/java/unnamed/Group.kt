package unnamed

data class Group(
    override val text: String,
    override val nextButtons: List<StandardButtonCompose>,
    val questions: List<MessageUIModel>
) : ChatItem() {

    /**
     * Mutable and declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var selectedAnswer: AnswerBlock? = null

    // Same group only when the base check passes and both hold as many questions.
    override fun isSameGroup(value: ChatItem): Boolean {
        // Any mismatch in the base check ends the comparison before the question counts are looked
        // at.
        if (!super.isSameGroup(value)) {
            return false
        }

        return value is Group && questions.size == value.questions.size
    }
}
