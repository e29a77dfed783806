package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

/**
 * Stores a token operation as a single string in a preferences-backed store and reads it back. The
 * store field starts null and is set only by loadStore, so loadStore must run before saveToken or
 * readToken. All three methods synchronize on the instance.
 */
public final class TokenStore {
    public static WeakReference instance;
    public PreferencesQueue store;
    public final Executor executor;
    public final SharedPreferences preferences;

    public TokenStore(SharedPreferences sharedPreferences, ScheduledExecutorService executor) {
        this.executor = executor;
        this.preferences = sharedPreferences;
    }

    public final synchronized void loadStore() {
        this.store = PreferencesQueue.create(this.preferences, this.executor);
    }

    public final synchronized void saveToken(TokenOperation operation) {
        this.store.setValue(operation.token);
    }

    public final synchronized TokenOperation readToken() {
        String value = this.store.getValue();
        Pattern namePattern = TokenOperation.namePattern;
        // A null or empty stored value yields null.
        if (!TextUtils.isEmpty(value)) {
            // stored as two parts joined by '!'
            String[] parts = value.split("!", -1);
            // The split keeps trailing empty parts, so "a!" gives two parts and returns an
            // operation with an empty second part. "a!b!c" gives three parts and returns null.
            if (parts.length == 2) {
                return new TokenOperation(parts[0], parts[1]);
            }
        }
        return null;
    }
}
