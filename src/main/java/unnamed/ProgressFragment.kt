package unnamed

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

class ProgressFragment(
    viewModelFactory: ViewModelFactory,
    callback: OnboardingDependencies,
    val viewBinder: LaunchAppViewBinder,
    notificationsPermissionUseCase: NotificationPermissionRequest
) : NotificationsPermissionFragment(
    viewModelFactory,
    callback,
    viewBinder,
    notificationsPermissionUseCase
) {

    val durationMillis = 1000L

    var animationState = 0

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return super.onCreateAnimation(transit, enter, nextAnim)?.apply {
            // A hardware layer lets the transition animation composite from a cached texture
            // instead of redrawing the view each frame.
            requireView().setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setAnimationListener(ViewAnimationListener(this@ProgressFragment, 1))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layer is set before starting the drawable so every frame of the progress animation
        // is drawn on the hardware layer.
        viewBinder.binding!!.progressLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        (viewBinder.binding!!.progressLayout.drawable as Animatable).start()
    }

    /** The launch's route (StartupCoordinator's navigator): the first commit's step collector opens the step's screen. */
    suspend fun observeThirdStep(step: OnboardingStep) {
        OnboardingStepFunction(null, this, 0).emit(step)
    }

    /** The permission request the view model asks for: the step collector's other case launches it. */
    suspend fun observeAlertFlow(request: Any?) {
        OnboardingStepFunction(null, this, 1).emit(request)
    }

    /** The current step's label (a string resource: the steps send theirs as they start). */
    fun observeFirstStep(label: Any?) {
        viewBinder.binding?.titleView?.setText(label as Int)
    }

    /** The launch's progress in percent, shown in the ring. */
    fun observeSecondStep(progress: Any?) {
        (viewBinder.binding?.cardView as TextView?)?.text = "$progress%"
    }
}

/** The launch screen under the name its base casts itself to. */
typealias LaunchAppFragment = ProgressFragment
