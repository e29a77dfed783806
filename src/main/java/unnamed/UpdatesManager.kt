/*
 * Wraps the Play in-app update API and the stored last app version. handleLastVersion compares
 * that stored version with the installed versionName and publishes Success or Failure on one state
 * flow, which is exposed both writable (uiState) and read-only (uiStateFlow). showReview starts a
 * flexible update flow and records that in reviewShown. requestReview reads that flag to choose
 * between installing at once and waiting for the download through a listener. Every call to the
 * update API catches its exceptions, and checkUpdateStatus falls back to NO.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import java.util.Objects
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull

class UpdatesManager(
    context: Context,
    val activity: Activity,
    val lastAppVersionUseCase: LastAppVersionPreference,
    applicationVersionProvider: ApplicationVersionProvider,
) {
    /**
     * A single instance for the object's lifetime; every request, listener registration and
     * completeUpdate goes through it.
     */
    val reviewManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    private val _uiState: MutableStateFlow<UpdatesState?> = MutableStateFlow(null)
    /** Writable: the version report clears it once it has sent the version (SessionEventReporter). */
    val uiState: MutableStateFlow<UpdatesState?> get() = _uiState

    /** [uiState] under the name the version report reads it by. */
    val uiStateFlow: StateFlow<UpdatesState?> get() = _uiState.asStateFlow()
    /**
     * Read once at construction, and every comparison in handleLastVersion uses this snapshot.
     */
    private val applicationVersion: String = applicationVersionProvider.versionName()
    /**
     * Set only after startUpdateFlow returns without throwing; nothing shown resets it to false.
     */
    var reviewShown = false

    suspend fun handleLastVersion() {
        // Takes only the first emission, so later changes to the stored version are not seen; the
        // result is null when the flow completes empty or emits null.
        val lastVersion = lastAppVersionUseCase.observe().firstOrNull()
        // No stored version still counts as Success, with lastVersion left null.
        if (lastVersion == null) {
            _uiState.value = UpdatesState.Success(
                lastVersion = null,
                currentVersion = applicationVersion,
            )
        } else if (lastVersion.isSameVersion(applicationVersion)) {
            _uiState.value = UpdatesState.Success(
                lastVersion = lastVersion,
                currentVersion = applicationVersion,
            )
        } else {
            // Reached only when a stored version exists and isSameVersion returns false; the
            // stored value is carried in the Failure.
            _uiState.value = UpdatesState.Failure(lastVersion)
        }
        Objects.toString(_uiState.value)
    }

    suspend fun showReview() {
        try {
            val reviewInfo = reviewManager.requestAppUpdateInfo()
            Objects.toString(reviewInfo)
            // FLEXIBLE lets the download run in the background rather than blocking the app.
            reviewManager.startUpdateFlow(reviewInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            reviewShown = true
        } catch (e: Exception) {
            e.toString()
        }
    }

    suspend fun requestReview() {
        try {
            val reviewInfo = reviewManager.requestAppUpdateInfo()
            val installStatus = reviewInfo.installStatus()
            // The listener path is used only when this instance started a flow and the download is
            // not finished; otherwise, including when no flow was started, completeUpdate is
            // called directly.
            if (reviewShown && installStatus != InstallStatus.DOWNLOADED) {
                // lateinit lets the listener refer to itself so it can unregister on the first
                // DOWNLOADED, FAILED or CANCELED state.
                lateinit var listener: InstallStateUpdatedListener
                listener = InstallStateUpdatedListener { state ->
                    when (state.installStatus()) {
                        InstallStatus.DOWNLOADED -> {
                            reviewManager.unregisterListener(listener)
                            reviewManager.completeUpdate()
                        }

                        InstallStatus.FAILED, InstallStatus.CANCELED -> {
                            reviewManager.unregisterListener(listener)
                        }

                        else -> Unit
                    }
                }
                // Each call that reaches this branch registers a new listener.
                reviewManager.registerListener(listener)
            } else {
                reviewManager.completeUpdate()
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    suspend fun checkUpdateStatus(): ReviewStatus {
        return try {
            val reviewInfo = reviewManager.requestAppUpdateInfo()
            Objects.toString(reviewInfo)
            when (reviewInfo.updateAvailability()) {
                // An update already in progress counts as existing, the same as one that is newly
                // available.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, UpdateAvailability.UPDATE_AVAILABLE -> ReviewStatus.UPDATE_EXIST
                else -> ReviewStatus.NO
            }
        } catch (e: Exception) {
            // Any failure to fetch the update info is reported as NO rather than being thrown.
            e.toString()
            ReviewStatus.NO
        }
    }
}

/** The update manager under the name its users (update prompt, version report) take it by. */
typealias AppUpdatesManagerImpl = UpdatesManager
