package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Whether the app has asked for the camera permission before (false until it does): with the
 * platform's rationale it tells a permission denied for good from one not asked yet.
 */
class CameraPermissionPreference(preferencesRepository: PreferencesRepository) :
    BooleanPreferenceSetting(preferencesRepository) {

    override val tag: String get() = "asked_for_camera_permission"

    fun isEnabled(): Flow<Boolean> = flow()
}

/** Whether the camera permission was asked for, under the name the verification page's view model takes it by. */
typealias AskedForPermissionUseCaseApi = CameraPermissionPreference
