/*
 * When invoked as a no-argument function, runs the WelcomeChatFragmentBase action chosen by index:
 * 0 returns the binding, and any other index goes through dispatch and yields Unit.
 */
package unnamed

import kotlin.jvm.functions.Function0

// The index picks which fragment action this lambda runs.
class ClickActionLambda(
    private val owner: WelcomeChatFragmentBase,
    private val index: Int
) : LambdaBase(0), Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> owner.binding
        1 -> dispatch()
        2 -> dispatch()
        else -> dispatch()
    }

    fun dispatch() {
        when (index) {
            // viewModel must be non-null and an OnboardingChatViewModel, or this call throws.
            1 -> (owner.viewModel!! as OnboardingChatViewModel).onAction(OnboardingActions.Skip)
            2 -> (owner.viewModel!! as OnboardingChatViewModel).onAction(ContinueAction(false))
            else -> owner.refresh()
        }
    }
}
