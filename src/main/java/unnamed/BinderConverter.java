/*
 * Single-method contract that turns an IBinder into an object returned as Object.
 */
package unnamed;

import android.os.IBinder;

public interface BinderConverter {
   Object asInterface(IBinder binder);
}
