/*
 * Returns whether the activity reports that a rationale should be shown before asking for the
 * given permission.
 */
package unnamed;

import android.app.Activity;

public abstract class PermissionRationale {
   public static boolean shouldShowRationale(Activity activity, String permission) {
      return activity.shouldShowRequestPermissionRationale(permission);
   }
}
