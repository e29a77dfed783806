/*
 * Holds one notification being generated: the context, the raw JSON payload, display flags and the
 * parsed PushPayload. The JSON constructor parses the payload and passes it through
 * initNotification, which fills in a zero id. The context-only constructor leaves notification
 * null, so getNotificationId throws until initNotification is called.
 */
package unnamed;

import android.content.Context;

import java.security.SecureRandom;

import org.json.JSONObject;

public final class NotificationGenerationJob {
    
    public boolean isNotificationToDisplay;
    public Long shownTimeStamp;
    public boolean isRestoring;
    public PushPayload notification;
    public Context context;
    public JSONObject jsonPayload;

    /**
     * A zero id counts as unset. In that case the method takes the current notification's nonzero
     * id, so a replacement keeps its predecessor's id; failing that it draws a SecureRandom int,
     * which may be negative or even 0. A nonzero incoming id is kept as it is.
     */
    public final void initNotification(PushPayload notification) {
        boolean hasNotificationId = (notification.notificationId != 0);

        if(!hasNotificationId) {
            PushPayload existingNotification = this.notification;
            if(existingNotification != null) {
                boolean hasExistingId = (existingNotification.notificationId != 0);

                if(hasExistingId) {
                    notification.notificationId = existingNotification.notificationId;
                    this.notification = notification;
                    return;
                }
            }

            notification.notificationId = new SecureRandom().nextInt();
        }

        this.notification = notification;
    }

    public NotificationGenerationJob(Context context, JSONObject jsonPayload) {
        PushPayload notification = new PushPayload(jsonPayload);
        this.context = context;
        this.jsonPayload = jsonPayload;
        initNotification(notification);
    }

    public NotificationGenerationJob(Context context) {
        this.context = context;
    }

    public final Integer getNotificationId() {
        return notification.notificationId;
    }
    
    @Override
    public final String toString() {
        return "OSNotificationGenerationJob{jsonPayload=" + this.jsonPayload + ", isRestoring=" + this.isRestoring + ", isNotificationToDisplay=" + this.isNotificationToDisplay + ", shownTimeStamp=" + this.shownTimeStamp + ", overriddenBodyFromExtender=" + "null" + ", overriddenTitleFromExtender=" + "null" + ", overriddenSound=" + "null" + ", overriddenFlags=" + "null" + ", orgFlags=" + "null" + ", orgSound=" + "null" + ", notification=" + this.notification + '}';
    }
}
