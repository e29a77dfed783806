/*
 * Handles a click in one of two ways chosen by switchIndex. Index 0 treats owner as a
 * GroupMessageViewHolder and argument as a QuestionItem: it binds the question, animates a scene
 * change, launches RobotMessageSequence in AppScope and reports the position through
 * askQuestionAction. Any other index treats owner as a PartsFragmentTwenty and argument as a
 * FaqItemUi, and launches a FaqClickAction in the support view model's scope.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope

/**
 * owner and argument are untyped, so their real types must match switchIndex; a mismatch throws
 * ClassCastException only when the click happens.
 */
class ClickAction(
         value: Any,
         value2: Any,
        private val position: Int,

        private val switchIndex: Int
)  : View.OnClickListener{
        private val owner = value
        private val argument = value2

        override fun onClick(view: View?) {
            when (switchIndex) {
                0 -> {
                    val holder = owner as GroupMessageViewHolder
                    val question = argument as QuestionItem
                    holder.bindQuestions(question)
                    val sceneBinding = holder.sceneBinding
                    val binding = holder.binding
                    val sceneRoot = binding.titleView
                    val layout = sceneBinding.asConstraintLayout()
                    val scene =TransitionScene(sceneRoot,layout)
                    val root =(sceneBinding
                             .iconView as DescriptionHolder)
                             .root
                    val transition = PreferenceKeys.createTransition(root);
                    // The listener is added before beginTransition so it is registered before the
                    // transition starts.
                    transition.addListener(TransitionHandler(holder, 0))
                    TransitionUtils.beginTransition(scene, transition)
                    // The sequence is launched after the transition has begun and gets the same
                    // position that askQuestionAction receives below.
                    CoroutineLauncher.launch(AppScope, null, null, RobotMessageSequence(holder,this.position, null), 3)
                    holder.askQuestionAction   .invoke( this.position )
                }
                else -> {

                    val helpCenterFragment2 = owner as PartsFragmentTwenty
                    val faqItemUi = argument as FaqItemUi
                    val flags: Int = PartsFragmentTwenty.flags;
                    // The !! throws NullPointerException if the fragment has no view model, and
                    // the cast fails if it is not a SupportFaqViewModel.
                    val supportViewModel = helpCenterFragment2.viewModel!! as SupportFaqViewModel
                    val faqAction = FaqClickAction(
                            faqItemUi,
                            supportViewModel,
                            helpCenterFragment2.requireContext()  ,
                            this.position,
                            null)
                    // viewModelScope ties the FAQ job to the view model, so the job is cancelled
                    // when the view model is cleared.
                    CoroutineLauncher.launch(supportViewModel.viewModelScope, null, null, faqAction, 3)

                }
            }
        }
    }
