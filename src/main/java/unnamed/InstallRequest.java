/*
 * Server request whose success handler saves identifiers from the JSON response into preferences.
 * Failure, cancellation and clearing do nothing.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstallRequest extends BaseServerRequest {
    public InstallRequest(ApiEndpoint context, JSONObject body, Context ctx) {
        super(context, body, ctx);
    }

    @Override
    public final void onRequestSucceeded(RequestResponse response, DialogPresenter branch) {
        PreferenceStore prefs;
        try {
            JSONObject object = response.getObject();
            JSONObject requestObj = this.params;
            prefs = this.preferences;
            // If the sent request carried an identity key, the stored identity is cleared.
            if (requestObj != null && requestObj.has(JsonKey.Identity.getKey())) {
                prefs.setString("bnc_identity", null);
            }
            // The token and link keys are read with getString, so a missing key throws
            // JSONException and the keys after it are not stored.
            prefs.setString("bnc_randomized_bundle_token", object.getString(JsonKey.RandomizedBundleToken.getKey()));
            prefs.setString("bnc_user_url", response.getObject().getString(JsonKey.Link.getKey()));
            // Referring data is optional and is stored only when the response has it.
            if (response.getObject().has(JsonKey.ReferringData.getKey())) {
                prefs.setString("bnc_install_params", response.getObject().getString(JsonKey.ReferringData.getKey()));
            }
        } catch (JSONException ex) {
            // JSON errors are only printed. Values saved before the error stay in preferences.
            ex.printStackTrace();
        }
    }

    @Override
    public final void clearState() {
    }

    @Override
    public final void onRequestFailed(int statusCode, String failReason) {
    }

    @Override
    public final void onRequestCancelled() {
    }
}
