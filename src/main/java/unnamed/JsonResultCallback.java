/*
 * Result callback that clears a flag on the held object and stores the JSON response text on it.
 * When that object has a pending value in amwkHMuGdp, it rewrites that value's payload, passes it
 * on with the pending request, then clears the field.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonResultCallback implements ResultCallback {
    public final boolean val$handleIdsSep;
    public final PendingRequest val$pending;
    public final com.onesignal.w72dxltaF2wnwlrUg8U7fqYk this$0;

    public JsonResultCallback(com.onesignal.w72dxltaF2wnwlrUg8U7fqYk audio, boolean handlerId,
                              PendingRequest dataCallback) {
        this.this$0 = audio;
        this.val$handleIdsSep = handlerId;
        this.val$pending = dataCallback;
    }

    @Override
    public final void onResult(JSONObject response) {
        com.onesignal.w72dxltaF2wnwlrUg8U7fqYk audio = this.this$0;
        audio.tmBd966AvOr = false;
        // A null response leaves the previously stored text in place.
        if (response != null)
            audio.pJpzcw1fimz1h63ACitxOBDfnp1d = response.toString();
        if (audio.amwkHMuGdp != null) {
            // The notification id is passed on only when val$handleIdsSep is false.
            if (!this.val$handleIdsSep)
                com.onesignal.hLUgL0it0vwG4LXqz.M1aIgfbar5FRvwMVXIsCxqQ.nRfzMOEHwTyNEIaYApZIxIqdOtE(this.val$pending.notificationId);

            com.onesignal.w72dxltaF2wnwlrUg8U7fqYk owner = this.this$0;
            owner.amwkHMuGdp.payload = owner.jCFwztdN4nkJkTnIRvYkJx((String)owner.amwkHMuGdp.payload);
            com.onesignal.S8KzNCnJg2YWciTemDul.wBSkSKJNdwB9sc2gh9ycUXpbNGNg(this.val$pending, owner.amwkHMuGdp);
            // Clearing the field means the payload step runs at most once per stored value, and
            // later callbacks skip it until the field is set again.
            owner.amwkHMuGdp = null;
        }
    }
}
