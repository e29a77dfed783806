/*
 * Static helpers that create Android notification channels, channel groups and notification
 * builders, and set a channel's sound, lights and vibration. The factories return objects with
 * only their constructor settings. The setter helpers change a channel passed in by the caller.
 * The channel constructors used here exist only from Android 8.0 (API 26).
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

public abstract class NotificationHelper3 {
    public static NotificationChannel createChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static NotificationChannel createRestoredChannel() {
        // The id and name are fixed. Importance 2 is the platform's IMPORTANCE_LOW.
        return new NotificationChannel("restored_OS_notifications", "Restored", 2);
    }

    public static NotificationChannelGroup createChannelGroup(String id, String name) {
        return new NotificationChannelGroup(id, name);
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        // Notifications built with this builder are tied to the channel with this id.
        return new Notification.Builder(context, channelId);
    }

    public static void doNothing() {
    }

    public static void setChannelSound(NotificationChannel channel, Uri soundUri) {
        // Null attributes are passed, so only the sound URI is set on the channel.
        AudioAttributes audioAttributes = null;
        channel.setSound(soundUri, audioAttributes);
    }

    public static void silenceChannel(NotificationChannel channel) {
        // A null URI together with null attributes makes the channel play no sound.
        Uri soundUri = null;
        AudioAttributes audioAttributes = null;
        channel.setSound(soundUri, audioAttributes);
    }

    public static void turnOnLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void turnOnVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
