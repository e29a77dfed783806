/*
 * Holds one request's payload, context, type, tag and timeout, and when a boolean result arrives
 * decides whether to pass them on to a static dispatch call.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class DelayedRequestTask implements ResultCallback {

    public final boolean shouldDelay;
    public final JSONObject payload;
    public final Context context;
    public final int requestType;
    public final String tag;
    public final long timeout;

    public DelayedRequestTask(boolean shouldDelay, JSONObject payload, Context context, int requestType, String tag, long timeout) {
        this.shouldDelay = shouldDelay;
        this.payload = payload;
        this.context = context;
        this.requestType = requestType;
        this.tag = tag;
        this.timeout = timeout;
    }

    @Override // unnamed.ResultCallback
    public final void onResult(boolean result) {
        // The dispatch is skipped only when delay is off and the result is true. With delay on it
        // runs for either result, and with delay off a false result still dispatches.
        if (!this.shouldDelay && result) {
            return;
        }
        String str = com.onesignal.kuP5J8HU7LuaYbu2qPMod8yF.sQmmlMoYaY65oJQ4zcLTCu(this.payload);
        Context context = this.context;
        int i = this.requestType;
        String str2 = this.tag;
        long l = this.timeout;
        boolean z = this.shouldDelay;
        com.onesignal.J8QWJim1XAFvt20sN.qtsySDbD5lyww7gYP1pQ60q(context, str, i, str2, l, z);
        // In delayed mode the thread pauses 100 ms after dispatch. An interrupt during the pause
        // is printed and not rethrown, and the thread's interrupt flag is left cleared.
        if (z) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        }
    }
}
