package unnamed;

import android.os.IBinder;

/**
 * Binder-backed IInterface that only returns the IBinder it was given.
 */
public final class ServiceProxy implements android.os.IInterface {
   public final IBinder remote;

   public ServiceProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}
