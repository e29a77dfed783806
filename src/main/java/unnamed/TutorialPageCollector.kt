/*
 * Shows or stops a tutorial page on target's binding as values arrive: status 0 loads the page's
 * animation, title and subtitle, and any other status only cancels the image animation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TutorialPageCollector(
    scope: CoroutineScope?,
    @JvmField val target: OnboardingItemFragment,
    @JvmField val status: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val stahttpp = status
        val any = value
        val screen = target
        when(stahttpp){
            0 ->  {
                // A null value fails this non-null cast.
                val page = any as TutorialPage
                val b =  screen.binding as FragmentTutorialPageBinding
                val flag= page.isLoopingAnimation
                val animationView = b.tutorialImage
                val resId = page.iconRes

                if (flag) {
                    animationView.setAnimation(resId)
                    // Looping pages get repeat count -1, the infinite setting; others play with
                    // whatever count the view already has.
                    animationView.repeatCount = -1
                    animationView.playAnimation()

                } else {
                    animationView.setAnimation(resId)
                    animationView.playAnimation()
                }
                b.title.setText(page.title)
                b.subtitle.setText(page.subtitle)
            }
            else ->{
                // Only the type is checked here, so null passes.
                any as TutorialPage?
                val animationView =  (screen.binding as FragmentTutorialPageBinding).tutorialImage

                animationView.cancelAnimation()
            }
        }
        return Unit
    }
}
