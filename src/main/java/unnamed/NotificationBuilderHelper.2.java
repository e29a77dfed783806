package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

public abstract class NotificationBuilderHelper {
    /**
     * The icon argument must be an android.graphics.drawable.Icon, or the cast throws.
     */
    public static Notification.Builder setSmallIcon(Notification.Builder builder, Object icon) {
        return builder
                .setSmallIcon((Icon) icon);
    }

    public static Notification.Action.Builder createActionBuilder(
            Icon icon, CharSequence title, PendingIntent pIntent) {
        return new Notification.Action.Builder(icon, title, pIntent);
    }

}
