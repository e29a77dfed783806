package unnamed

import android.Manifest
import android.app.Activity

class CameraPermissionRequest(
    activity: Activity,
    private val prefsUseCase: CameraPermissionPreference,
) : PermissionRequest(activity) {

    /**
     * Names the permission this request asks for, passed on to the base class.
     */
    override fun getCameraPermission(): String = Manifest.permission.CAMERA

    /**
     * Returns the stored preference for camera permission state.
     */
    override fun getPrefsUseCase(): PreferenceUseCase<*> = prefsUseCase
}

/** The camera permission request under the name the account verification page takes it by. */
typealias CameraPermissionUseCase = CameraPermissionRequest
