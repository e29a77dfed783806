package unnamed

import android.util.Log

class WtVHDZXnuN53yk04zMqZj : JChHvOvIRmi {

    /**
     * Logcat tag used by error.
     */
    val LsU0oTJ9nJ3gNEUEfNFUqTwknGI = "Amplitude"

    /**
     * Fixed at INFO and never reassigned, so the ERROR check below always passes.
     */
    val qtsySDbD5lyww7gYP1pQ60q: KXQFg1ugZuAR8DCsDpZB = KXQFg1ugZuAR8DCsDpZB.INFO

    // only the level is compared, nothing is written
    override fun LsU0oTJ9nJ3gNEUEfNFUqTwknGI(message: String) {
        qtsySDbD5lyww7gYP1pQ60q.compareTo(KXQFg1ugZuAR8DCsDpZB.DEBUG)
    }

    // reports an event skipped for the opt-out config; only the level is compared
    override fun qtsySDbD5lyww7gYP1pQ60q() {
        qtsySDbD5lyww7gYP1pQ60q.compareTo(KXQFg1ugZuAR8DCsDpZB.INFO)
    }

    // only the level is compared, nothing is written
    override fun warn(message: String) {
        qtsySDbD5lyww7gYP1pQ60q.compareTo(KXQFg1ugZuAR8DCsDpZB.WARN)
    }

    override fun error(message: String) {
        // Only this method writes to logcat. With the level at INFO, every error message is
        // logged.
        if (qtsySDbD5lyww7gYP1pQ60q <= KXQFg1ugZuAR8DCsDpZB.ERROR) {
            Log.e(LsU0oTJ9nJ3gNEUEfNFUqTwknGI, message)
        }
    }

    companion object {
        /**
         * Shared instance, exposed as a plain static field for Java callers.
         */
        @JvmField
        val i7DR2rPKAdxv2WrUndDMUXXXlo = WtVHDZXnuN53yk04zMqZj()
    }
}
