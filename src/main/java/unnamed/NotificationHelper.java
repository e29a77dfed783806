package unnamed;

import android.app.Notification;

/**
 * Static pass-throughs to the Android notification builder setters for foreground service
 * behaviour and for requiring authentication on an action. Each returns the builder it was given,
 * so calls can be chained.
 */
public abstract class NotificationHelper {
  public static Notification.Builder setForegroundServiceBehavior(
      Notification.Builder builder, int behavior) {
    return builder.setForegroundServiceBehavior(behavior);
  }

  public static Notification.Action.Builder setAuthenticationRequired(
      Notification.Action.Builder actionBuilder, boolean authenticationRequired) {
    return actionBuilder.setAuthenticationRequired(authenticationRequired);
  }
}
