/*
 * Task that makes one of two binder calls on an update service, chosen by which constructor built
 * it. Type 0 requests update info for a package through transaction 2, and type 1 asks to complete
 * an update through transaction 3. Each call writes the service's package name, a bundle and a
 * callback binder into a parcel, and the callback is given the router to report the answer. A
 * RemoteException is logged and set on the router as a RuntimeException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class UpdateCallRunnable extends TaskBase {
    public final String packageName;
    public final Router3 router;
    public final UpdateService service;
    public final int type;

    /**
     * Type 0 constructor, where packageName names the package whose update info is requested and
     * callbackIn receives the result.
     */
    public UpdateCallRunnable(UpdateService service, Router3 taskIn,
                       String packageName, Router3 callbackIn) {
        super(taskIn);
        this.type = 0;
        this.service = service;
        this.packageName = packageName;
        this.router = callbackIn;
    }

    /**
     * Type 1 constructor, which differs from the first only in argument order (router before
     * packageName), so picking the wrong overload silently switches which transaction runs.
     */
    public UpdateCallRunnable(UpdateService service, Router3 taskIn,
                       Router3 router, String packageName1) {
        super(taskIn);
        this.type = 1;
        this.service = service;
        this.router = router;
        this.packageName = packageName1;
    }

    @Override
    public final void run() {
        final UpdateService service = this.service;
        final String packageName1 = this.packageName;
        final Router3 router = this.router;
        switch (this.type) {
            case 0:
                // Transaction 2 requests the update info
                try {
                    UpdateServiceProxy serviceProxy = (UpdateServiceProxy) service.binderHolder.binder;
                    String pkgName = service.packageName;
                    // The request bundle is built from the service and the target package. The
                    // parcel then carries the service's own package name first, the bundle second
                    // and the callback binder last, and this order has to match what the remote
                    // side reads.
                    Bundle updateBundle = UpdateService.buildBundle(service, packageName1);
                    UpdateInfoCallback updateInfoCallback = new UpdateInfoCallback(service, router, packageName1);
                    Parcel data = serviceProxy.obtainParcel();
                    data.writeString(pkgName);
                    ParcelUtils.writeBundle(data, updateBundle);
                    data.writeStrongBinder(updateInfoCallback);
                    serviceProxy.transact(2, data);
                } catch (RemoteException remoteException) {
                    // packageName1 is the package passed in, not service.packageName, so the log
                    // names the target package.
                    UpdateService.LOGGER.error("requestUpdateInfo(%s)", remoteException, packageName1);
                    router.setException(new RuntimeException(remoteException));
                }
                return;
            default:
                // Transaction 3 completes the update
                try {
                    UpdateServiceProxy serviceProxy = (UpdateServiceProxy) service.binderHolder.binder;
                    String pkgName = service.packageName;
                    // The completion bundle carries only a fixed version code and no target
                    // package, so packageName1 is used just for the error log.
                    Bundle bundle = new Bundle();
                    bundle.putInt("playcore.version.code", 10800);
                    CompleteUpdateCallback completeUpdateCallback = new CompleteUpdateCallback(service, router);
                    Parcel parcel = serviceProxy.obtainParcel();
                    parcel.writeString(pkgName);
                    ParcelUtils.writeBundle(parcel, bundle);
                    parcel.writeStrongBinder(completeUpdateCallback);
                    serviceProxy.transact(3, parcel);
                } catch (RemoteException remoteException) {
                    UpdateService.LOGGER.error("completeUpdate(%s)", remoteException, packageName1);
                    router.setException(new RuntimeException(remoteException));
                }
                return;
        }
    }
}
