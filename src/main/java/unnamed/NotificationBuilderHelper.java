/*
 * Static wrappers over calls on android.app.Notification and its Action builders. Each one passes
 * its arguments straight to one platform method and returns that method's result, so the Builder
 * wrappers return the builder they were given and calls can be chained.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.graphics.drawable.Icon;
import android.os.Bundle;

public abstract class NotificationBuilderHelper
{
    public static Notification.Builder addGroup(final Notification.Builder builder, final String s) {
        return builder.setGroup(s);
    }
    
    public static Notification.Builder addSortKey(final Notification.Builder builder, final String s) {
        return builder.setSortKey(s);
    }

    public static Notification.Action.Builder addRemoteInput(final Notification.Action.Builder builder,
                                                             final RemoteInput remoteInput) {
        return builder.addRemoteInput(remoteInput);
    }
    
    /**
     * Returns the notification's group key as set through setGroup, or null when no group was set.
     */
    public static String getAction(final Notification notification) {
        return notification.getGroup();
    }
    
    /**
     * Builds an action from an icon resource id, a title and an intent; createActionBuilder is the
     * overload that takes an Icon object.
     */
    public static Notification.Action.Builder createBuilder(final int n, final CharSequence charSequence, final PendingIntent pendingIntent) {
        return new Notification.Action.Builder(n, charSequence, pendingIntent);
    }
    
    public static Notification.Builder addBuilder(final Notification.Builder builder, final Notification.Action action) {
        return builder.addAction(action);
    }
    
    /**
     * Produces the finished Action, which addBuilder can then attach to a notification builder.
     */
    public static Notification.Action build(final Notification.Action.Builder builder) {
        return builder.build();
    }

    public static Notification.Action.Builder setExtras(final Notification.Action.Builder builder, final Bundle bundle) {
        return builder.addExtras(bundle);
    }
    
    /**
     * When localOnly is true, setLocalOnly keeps the notification from being bridged to other
     * devices.
     */
    public static Notification.Builder addKey(final Notification.Builder builder, final boolean localOnly) {
        return builder.setLocalOnly(localOnly);
    }
    
    public static Notification.Builder addGroupSummary(final Notification.Builder builder, final boolean groupSummary) {
        return builder.setGroupSummary(groupSummary);
    }

    /**
     * icon must be an android.graphics.drawable.Icon; any other object fails the cast with
     * ClassCastException.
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
