/*
 * Reacts to Play Core install state updates, acting only once the download has finished. It then
 * either completes the update at once or shows an indefinite snackbar whose restart action
 * completes it. Both paths first unregister the listener's installStateListener from the host's
 * reviewManager, when it is set, and then call completeUpdate.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class UpdateStateListener(
    private val host: AppUpdatesManagerImpl,
    private val listener: AppUpdatesInfoListener
): InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        // Every other install status is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // When reviewShown is false, the update is completed without asking the user.
            if (!host.reviewShown) {
                (listener.installStateListener as InstallStateUpdatedListener?)?.let {
                    host.reviewManager.unregisterListener(it)
                }
                host.reviewManager.completeUpdate()
            } else {
                val activity = host.activity
                showSnackbar(
                    activity.findViewById<View>(R.id.root),
                    activity.getString(StringResources.update_downloaded_text),
                    DrawableResources.ic_snackbar_successful_action,
                    activity.getString(StringResources.restart_btn),
                    {
                        (listener.installStateListener as InstallStateUpdatedListener?)?.let {
                            host.reviewManager.unregisterListener(it)
                        }
                        host.reviewManager.completeUpdate()
                    },
                    activity.findViewById<View>(R.id.bottomNavigation)?.takeIf {
                        // The bottom navigation is passed only while it is visible, and null
                        // otherwise.
                        it.visibility == View.VISIBLE
                    },
                    Snackbar.LENGTH_INDEFINITE
                )
            }
        }
    }
}
