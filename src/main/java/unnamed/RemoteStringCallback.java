/*
 * Binder interface that delivers a string array across processes and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteStringCallback extends IInterface {
    void onStringsReceived(String[] strings) throws RemoteException;

}
