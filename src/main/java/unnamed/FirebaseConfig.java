/*
 * Holds a name, app id and API key; the no-argument constructor leaves all three null, while the
 * three-argument one fills each null argument with a fixed value.
 */
package unnamed;

import android.util.Base64;

public final class FirebaseConfig {
    public String apiKey;
    public String appId;
    public String name;

    public FirebaseConfig() {
    }

    // Missing values fall back to the shared defaults.
    public FirebaseConfig(String str, String str2, String str3) {
        this.name = str == null ? "onesignal-shared-public" : str;
        this.appId = str2 == null ? "YOUR_FIREBASE_APP_ID" : str2;
        // The fallback key is Base64-decoded with flags 0 on each construction.
        this.apiKey = str3 == null ? new String(Base64.decode("QUr2LUB3AF2DTC87OJ93YMRoEXNYXBQUYDOMRUGBtEb0E6JzjZnM", 0)) : str3;
    }
}
