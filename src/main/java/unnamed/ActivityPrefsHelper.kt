package unnamed

import android.app.Activity

class ActivityPrefsHelper(activity: Activity, private val prefsUseCase: CameraPermissionPreference) : PermissionRequest(activity) {
  /**
   * Supplies the camera permission preference passed in at construction.
   */
  override fun getPrefsUseCase(): PreferenceUseCase<*> {
    return prefsUseCase
  }
}

/** The geolocation permission request, under the name the main activity and its component give it. */
typealias GeolocationPermissionUseCaseApi = ActivityPrefsHelper
