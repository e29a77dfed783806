package unnamed;

import android.app.Notification;
import android.app.Service;

public abstract class ServiceNotifications {
    /**
     * Passes flags straight through; the three-argument startForeground needs API 29 or later.
     */
    public static void startForegroundCompat(
            final Service service,
            final int id,
            final Notification notification,
            final int flags) {
        service.startForeground(id, notification, flags);
    }
}
