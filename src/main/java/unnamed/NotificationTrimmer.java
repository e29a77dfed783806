/*
 * Keeps the device's posted notification count under 49 by removing the oldest ones. trim reads
 * the current notifications, works out how many must go to leave slotsNeeded free places, orders
 * the candidates by post time and removes that many from the oldest end.
 */
package unnamed;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public abstract class NotificationTrimmer {
    public static final String CODE_FIELD_NAME_UNUSED;

    static {
        CODE_FIELD_NAME_UNUSED = Integer.toString(49);
    }

    // Removes the oldest non-summary notifications so that slotsNeeded more fit under the limit of 49.
    public static void trim(int slotsNeeded, Context context) {
        StatusBarNotification[] notifications = com.onesignal.kuP5J8HU7LuaYbu2qPMod8yF.S9K2iLGXNmAxvRUCsxDJRYJN5J8L(context);
        int length = notifications.length;
        // For example, 52 posted notifications and slotsNeeded 1 give 52 - 49 + 1 = 4 to remove;
        // 40 posted and slotsNeeded 3 give -6, so nothing happens.
        int toRemove = (length - 49) + slotsNeeded;
        if (toRemove < 1) {
            return;
        }
        // Sorted by post time, oldest first; group summaries are skipped.
        TreeMap treeMap = new TreeMap();
        int index = 0;
        for (int remaining = notifications.length; remaining > 0; remaining--) {
            StatusBarNotification statusBarNotification = notifications[index];
            if ((statusBarNotification.getNotification().flags & 512) == 0) {
                // Keys are post times, so two notifications posted at the same time collapse to
                // one entry and only the later id is kept.
                treeMap.put(Long.valueOf(statusBarNotification.getNotification().when), Integer.valueOf(statusBarNotification.getId()));
            }
            index++;
        }
        Iterator it = treeMap.entrySet().iterator();
        while (true) {
            // Removes at most toRemove ids; if fewer candidates exist, for instance because
            // summaries were skipped, the loop stops when the iterator runs out.
            int next = toRemove - 1;
            if (toRemove <= 0 || !it.hasNext()) {
                return;
            }
            // Each id is passed, oldest first, to the removal call.
            com.onesignal.hLUgL0it0vwG4LXqz.iZcQJqJUvy(((Number) ((Map.Entry) it.next()).getValue()).intValue());
            toRemove = next;
        }
    }
}
