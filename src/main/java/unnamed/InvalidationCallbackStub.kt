/*
 * Binder stub that takes incoming IPC calls for a string-array callback and hands the strings to a
 * MultiInstanceInvalidationClient. onTransact checks the descriptor on call transactions and
 * answers interface queries with it. For the notify code it reads a string array and passes it to
 * onStringsReceived, which hands the client's onInvalidation to the client's executor.
 */
package unnamed

import android.os.Binder
import android.os.IBinder
import android.os.Parcel

class InvalidationCallbackStub(
    private val client: MultiInstanceInvalidationClient
) : Binder(), RemoteStringCallback {

    init {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, STUB_ID)
    }

    override fun asBinder(): IBinder = this

    override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel?,
        flags: Int
    ): Boolean {
        // Every user call transaction must carry this interface's descriptor
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(STUB_ID)
        }
        return when (code) {
            NO_OP_CODE -> {
                reply!!.writeString(STUB_ID)
                true
            }
            NOTIFY_CODE -> {
                val tables = data.createStringArray()
                // A null array from the parcel throws here, so the client never receives null.
                onStringsReceived(tables!!)
                true
            }
            else -> super.onTransact(code, data, reply, flags)
        }
    }

    override fun onStringsReceived(tables: Array<String>) {
        client.executor.execute {
            client.onInvalidation(tables)
        }
    }

    private companion object {
        const val NO_OP_CODE = IBinder.INTERFACE_TRANSACTION
        const val NOTIFY_CODE = IBinder.FIRST_CALL_TRANSACTION
        const val STUB_ID = "androidx.room.IMultiInstanceInvalidationCallback"
    }
}
