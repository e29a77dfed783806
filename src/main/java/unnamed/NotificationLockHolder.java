/*
 * Holds a shared static lock object and one OneSignal instance field per holder.
 */
package unnamed;

public final class NotificationLockHolder {

    public static final Object LOCK = new Object();

    public com.onesignal.w72dxltaF2wnwlrUg8U7fqYk oneSignalInstance;
}
