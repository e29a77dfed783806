package unnamed;

import android.os.IBinder;

/**
 * Binder-backed RemoteInterface that only returns the IBinder it was given.
 */
public final class ServiceProxy implements RemoteInterface {
   public final IBinder remote;

   public ServiceProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}
