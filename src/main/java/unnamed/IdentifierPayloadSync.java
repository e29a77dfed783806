/*
 * Abstract sync step on top of SyncBase whose subclasses supply the keys, the device type and two
 * callbacks. It writes the device type and the OneSignal user id into outgoing JSON. It runs
 * operation 0 only once an identifier and a user id both exist. Incoming JSON with an "identifier"
 * key triggers the subclass callbacks.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IdentifierPayloadSync extends SyncBase {
    public abstract String getExtraIdKey();

    public abstract String getIdentifierKey();

    public abstract int getDeviceType();

    @Override
    public final LogLevel getLogLevel() {
        return LogLevel.INFO;
    }

    public abstract void onIdentifierReceived();

    public abstract void refreshAfterIdentifier();

    public IdentifierPayloadSync(SyncContext syncContext) {
        super(syncContext);
    }

    @Override
    public final void addDeviceInfo(JSONObject jSONObject) {
        try {
            jSONObject.put("device_type", getDeviceType());
            // putOpt adds nothing when the user id is null, so the payload can lack
            // device_player_id.
            jSONObject.putOpt("device_player_id", com.onesignal.OneSignal.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void flushPendingIdentity() {
        // Returns early unless at least one identifier is set and OneSignal already has a user id.
        if ((getFirstIdentifier() == null && getSecondIdentifier() == null) || com.onesignal.OneSignal.getUserId() == null) {
            return;
        }
        getOperation(0).execute();
    }

    @Override
    public final void processIdentifier(JSONObject jSONObject) {
        if (jSONObject.has("identifier")) {
            JSONObject jSONObject2 = new JSONObject();
            try {
                String identifierKey = getIdentifierKey();
                Object obj = jSONObject.get("identifier");
                jSONObject2.put(identifierKey, obj);
                // The extra id is copied only when the input carries it under that same key.
                if (jSONObject.has(getExtraIdKey())) {
                    jSONObject2.put(getExtraIdKey(), jSONObject.get(getExtraIdKey()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even when a put above threw, since the JSONException is caught and only
            // printed.
            refreshAfterIdentifier();
        }
    }

    @Override
    public final void handleIdentifierUpdate(JSONObject jSONObject) {
        // Any "identifier" key triggers the callback, whatever its value, including JSON null.
        if (jSONObject.has("identifier")) {
            onIdentifierReceived();
        }
    }
}
