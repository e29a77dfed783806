/*
 * Passes the owner, the target state and a CoroutineCollectBlock built from the report and
 * tutorial fragment to BannerKt.repeatOnLifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun reportSend(
    owner: LifecycleOwner,
    state: LifecycleState,
    report: ReportPayload,
    options: TutorialFragment,
) {
    BannerKt.repeatOnLifecycle(owner, state,
        CoroutineCollectBlock(report, null, options),
    )
}
