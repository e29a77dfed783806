package unnamed

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation

class ProgressFragment(
    viewModelFactory: ViewModelFactory,
    callback: OnboardingDependencies,
    val viewBinder: LaunchAppViewBinder,
    notificationsPermissionUseCase: NotificationPermissionRequest
) : NotificationsPermissionFragment<FragmentBinding>(
    viewModelFactory,
    callback,
    viewBinder,
    notificationsPermissionUseCase
) {

    val durationMillis = 1000L

    override fun getBinding(): FragmentBinding {
        return viewBinder
    }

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
}
