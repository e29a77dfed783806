/*
 * Starts or reverses the star's Lottie animation, and does so only while the StarViewGroup has no
 * selection, that is, while selectedIndex is -1.
 */
package unnamed

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.base.feature.alertdialog.screen.StarViewGroup

class StarAnimationRunnable(val mode: Int, val starImage: View, val starView: StarViewGroup) : Runnable {
    override fun run() {
        when (mode) {
            // Mode 0 marks the view selected and plays it forward at normal speed.
            0 -> {
                starView.apply {
                    if (selectedIndex == -1) {
                        (starImage as LottieAnimationView).apply {
                            isSelected = true
                            speed = 1f
                            playAnimation()
                        }
                    }
                }
            }

            else -> {
                starView.apply {
                    if (selectedIndex == -1) {
                        (starImage as LottieAnimationView).apply {
                            // Any other mode clears the selection and plays backward at 1.5 times
                            // speed from the midpoint.
                            isSelected = false
                            progress = 0.5F
                            speed = -1.5f
                            resumeAnimation()
                        }
                    }
                }
            }
        }
    }
}
