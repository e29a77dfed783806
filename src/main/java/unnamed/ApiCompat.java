/*
 * Wraps single framework calls and field writes in static helpers. It builds notification channels
 * and looks them up by fixed channel ids, clips a canvas outside a rectangle, and sets or clears a
 * bitmap decode color space and a configuration color mode. The channel id at 17 matches the one
 * at 29, and the id at 24 matches the one at 33, so a builder or lookup finds the channel the
 * matching create method made once the caller registers it with the manager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

public abstract class ApiCompat {

    /**
     * The description argument becomes the channel's user-visible name, and the channel gets low
     * importance.
     */
    public static NotificationChannel createPlayCoreChannel(String description) {
        return new NotificationChannel(
                "playcore-assetpacks-service-notification-channel",
                description,
                NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createFcmFallbackChannel(String description) {
        return new NotificationChannel(
                "fcm_fallback_notification_channel", description, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Notification.Builder createPlayCoreNotificationBuilder(Context context) {
        return new Notification.Builder(context, "playcore-assetpacks-service-notification-channel");
    }

    /**
     * Returns null when no channel with this id has been registered.
     */
    public static NotificationChannel getFcmFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void clipOutRectCompat(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    /**
     * Setting null drops any earlier preference, so the decoder falls back to its default color
     * space.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * The int is stored as given, with no check that it forms valid Configuration color mode
     * flags.
     */
    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }
}
