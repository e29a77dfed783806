package unnamed

import android.app.Activity

internal class ActivityPrefsHelper(activity: Activity, private val prefsUseCase: CameraPermissionPreference) : PermissionRequest(activity) {
  /**
   * Supplies the camera permission preference passed in at construction.
   */
  override fun getPrefsUseCase(): Preference2<*> {
    return prefsUseCase
  }
}
