/*
 * Static pass-throughs to AppOpsManager proxy-op noting, the permission-to-op lookup and typed
 * system-service lookup, with no logic of their own.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsUtils {
    public static int noteOp(AppOpsManager manager, String op, String proxyPackage) {
        return manager.noteProxyOp(op, proxyPackage);
    }

    /**
     * Unlike noteOp, a denied op comes back as the returned mode rather than as a thrown
     * exception.
     */
    public static int noteOpNoThrow(AppOpsManager manager, String op, String proxyPackage) {
        return manager.noteProxyOpNoThrow(op, proxyPackage);
    }

    public static String toOpName(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
