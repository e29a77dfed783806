/*
 * Wraps an IBinder as a proxy for the remote app-update service interface, named by its descriptor
 * string.
 */
package unnamed;

import android.os.IBinder;

public final class AppUpdateServiceProxy extends BaseBinderProxy implements AppUpdateService {
    public AppUpdateServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }
}
