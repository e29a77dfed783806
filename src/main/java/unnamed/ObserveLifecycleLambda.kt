/*
 * Inside runOnLifecycle with the given owner and dispatcher provider, observes the video-capturing
 * availability pipe and calls finishStep on the verification callbacks each time it reports false;
 * true values are ignored.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

class ObserveLifecycleLambda(
    private val scope: LifecycleOwner,
    private val dispatcherProvider: DispatcherProvider,
    private val verificationCallbacks: VerificationStepCallbacks,
    private val activationState: ActivationStateSource,
) {
    suspend operator fun invoke() {
        runOnLifecycle(scope, dispatcherProvider) {
            activationState.isVideoCapturingAvailablePipe
                .observe(verificationCallbacks) { isAvailable: Boolean ->
                        if (!isAvailable) verificationCallbacks.finishStep()
                }




        }
    }
}
