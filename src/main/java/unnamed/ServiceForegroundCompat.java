/*
 * Passes flags straight to Service.stopForeground(int), an overload that needs API 24 or later.
 */
package unnamed;

import android.app.Service;

public abstract class ServiceForegroundCompat {
  public static void stopForegroundCompat(final Service service,
      final int stopForegroundRemoveNotification) {
    service.stopForeground(stopForegroundRemoveNotification);
  }
}
