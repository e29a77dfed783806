/*
 * Dispatches incoming binder transactions for the callback descriptor passed to BinderStub: code 2
 * reads a Bundle from the parcel and passes it to onStateUpdated, and code 3 passes one to
 * onUpdateCompleted.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class AppUpdateCallbackStub extends BinderStub implements AppUpdateCallback {

    public AppUpdateCallbackStub() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel) {
        switch (i) {
            case 2:
                onStateUpdated((Bundle) ParcelUtils.create(parcel, Bundle.CREATOR));
                return true;
            case 3:
                onUpdateCompleted((Bundle) ParcelUtils.create(parcel, Bundle.CREATOR));
                return true;
            default:
                // Any other code returns false without reading the parcel.
                return false;
        }
    }
}
