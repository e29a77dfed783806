// Stand-in for Huawei HMS (ads-identifier): not served by any registry; only the members this app calls.
package com.huawei.hms.ads.identifier;

import android.content.Context;

/** There are no Huawei mobile services here, so there is no advertising id: callers fall back to other ids. */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static final class Info {
        private final String id;

        private Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
