/*
 * Returns one of three fragment dependencies, chosen by caseIndex: 0 returns a questions adapter,
 * 1 returns the fragment's view-model factory, and any other value returns a spacing decoration.
 */
package unnamed

import kotlin.jvm.functions.Function0

class PopularQuestionsProvider(@JvmField val fragment: PopularQuestionsFragment, @JvmField val caseIndex: Int) : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val listener = LambdaDispatch(fragment, 4)

                QuestionsAdapter(listener)
            }

            1 -> {
                fragment.viewModelFactory
            }

            else -> {
                val ctx = fragment.requireContext()
                // The two pixel sizes come from the fragment's resources, one for spacing between
                // items and one for the border, and are passed in that order.
                val dim1 = fragment.resources.getDimensionPixelSize(DimenResources.popular_question_space_between)
                val dim2 = fragment.resources.getDimensionPixelSize(DimenResources.popular_question_space_border)

                QuestionSpacingDecoration(ctx, dim1, dim2)
            }
        }
    }
}
