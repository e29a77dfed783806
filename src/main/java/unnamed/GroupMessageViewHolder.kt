/*
 * Shows a QuestionGroup chat item by switching between two layouts: the scene layout when a single
 * question is set or isSameGroup is false, otherwise the card layout, which GroupAnimator then
 * animates in. A full bind rebuilds one clickable row per question, and each row passes its
 * Question to askQuestionAction; a bind with payloads keeps the rows already there. A single
 * question fills the scene layout with its text and first two answers; otherwise scrollAction is
 * posted.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class GroupMessageViewHolder(
    val binding: GroupMessageSceneBinding,
    private val animationEnded: (QuestionGroup) -> Unit,
    private val scrollAction: () -> Unit,
    private val askQuestionAction: (Question) -> Unit
) : BindingViewHolder<GroupMessageSceneBinding>(binding) {

    companion object {
        const val viewType = 0
    }

    private val groupBinding: ItemCardBinding
    private val sceneBinding: MultiLayoutBinding
    /**
     * Holds the row views this holder added to the card, so a rebuild removes only those rows and
     * leaves the card's other children in place.
     */
    private val questionRows = mutableListOf<View>()

    /**
     * Neither layout is attached here; each is inflated once per holder and reused on every bind.
     */
    init {
        groupBinding = ItemCardBinding.inflate(
            LayoutInflater.from(binding.root.context),
            binding.container,
            false
        )
        sceneBinding = MultiLayoutBinding.inflate(
            LayoutInflater.from(binding.root.context),
            binding.container,
            false
        )
    }

    override fun bind(item: ChatItem, payloads: MutableList<Any>?) {
        if (item !is QuestionGroup) return

        val singleQuestion = item.singleQuestion

        // The question list is shown only for a group without a single picked question
        val toShow = if (singleQuestion != null || !item.isSameGroup)
            sceneBinding
        else groupBinding

        GroupAnimator(binding.container, toShow.root).start()

        with(toShow) {
            groupBinding.titleView.text = item.text
            // Non-empty payloads mean a partial update, so the rows from the last full bind stay
            // as they are.
            val shouldInflate = payloads.isNullOrEmpty()
            val root = binding.root
            if (shouldInflate) {
                questionRows.forEach { (groupBinding.rootView as LinearLayout).removeView(it) }
                questionRows.clear()
                // For example, rebinding with three questions after a group of two removes the two
                // old rows and adds three new ones.
                item.questions.forEachIndexed { _, question ->
                    val container = groupBinding.rootView as LinearLayout
                    val itemBinding = SnackbarViewBinding.inflate(
                        LayoutInflater.from(root.context),
                        null,
                        false
                    )
                    itemBinding.titleView.text = question.text
                    itemBinding.root.setOnClickListener {
                        askQuestionAction(question)
                    }
                    container.addView(itemBinding.root)
                    questionRows.add(itemBinding.root)
                }
            }
            item.singleQuestion?.let {
                bindQuestions(it)
                sceneBinding.detailView.showGroup(false)
                sceneBinding.secondaryView.showGroup(false)
            }
            if (item.singleQuestion == null) {
                // Posting defers the scroll until after this bind returns, by which time the rows
                // above have been added.
                root.post { scrollAction() }
            }
        }
    }

    /**
     * Expects at least two answers: the first fills detailView with animation and the second fills
     * secondaryView without it.
     */
    private fun bindQuestions(question: Question) {
        with(sceneBinding) {
            iconView.textView.text = question.text
            detailView.setMessage(
                question.answers[0].text,
                animateMessage = true
            )
            secondaryView.setMessage(
                question.answers[1].text,
                animateMessage = false
            )
        }
    }

    private fun ViewGroup.showGroup(animate: Boolean) {
        if (animate) {
            TransitionHelper.beginTransition(
                binding.container,
                createFadeTransition(
                    this,
                    customTarget = 1
                )
            )
        }
        visibility = View.VISIBLE
        disableAnimations(false)
    }

}
