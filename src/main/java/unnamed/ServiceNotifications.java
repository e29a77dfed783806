package unnamed;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

public abstract class ServiceNotifications {
    /**
     * Passes flags through on API 29 or later, where the three-argument startForeground exists;
     * older versions use the two-argument call.
     */
    public static void startForegroundCompat(
            final Service service,
            final int id,
            final Notification notification,
            final int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(id, notification, flags);
        } else {
            service.startForeground(id, notification);
        }
    }
}
