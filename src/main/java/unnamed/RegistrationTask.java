/*
 * Runs one of two jobs for an InstallationsClient, chosen by mode. Mode 0 reads the persisted
 * installation entry while holding the class-wide generationLock and a lock acquired from the app
 * context. It then registers the entry or fetches a fresh auth token. The result is saved, the
 * change is reported, the cached ID is updated when registered, and error handlers or listeners
 * are notified according to the new status. Any other mode hands forceRefresh to runRegistration.
 */
package unnamed;

import java.io.IOException;

public final class RegistrationTask implements Runnable {
    public final int mode;
    public final InstallationsClient client;
    public final boolean forceRefresh;

    public RegistrationTask(InstallationsClient installationsClient, boolean refresh, int mode) {
        this.mode = mode;
        this.client = installationsClient;
        this.forceRefresh = refresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                InstallationsClient client = this.client;
                boolean forceRefresh = this.forceRefresh;
                InstallationEntry entry;
                // Read the stored entry while holding the cross-process lock
                synchronized (InstallationsClient.generationLock) {
                    AppContextProvider provider = client.appProvider;
                    // The provider's state is checked before its context is used to acquire the
                    // lock.
                    provider.checkState();
                    DecoderHolder lock = DecoderHolder.acquire(provider.context);
                    try {
                        entry = client.persistedStore.readEntry();
                    } finally {
                        // When acquire returns null, the read still happens, just without that
                        // lock.
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                RegistrationStatus registerError;
                InstallationEntry updated;
                try {
                    registerError = RegistrationStatus.REGISTER_ERROR;
                    RegistrationStatus status = entry.registrationStatus;
                    // REGISTER_ERROR or UNREGISTERED entries are registered afresh. Any other
                    // state only refreshes its token, and only when forced or expired.
                    if (status != registerError && status != RegistrationStatus.UNREGISTERED) {
                        if (!forceRefresh && !client.tokenUtils.isTokenExpired(entry)) {
                            // A valid token with no forced refresh ends the run with nothing saved
                            // or notified.
                            return;
                        }
                        updated = client.fetchAuthToken(entry);
                    } else {
                        updated = client.registerInstallation(entry);
                    }
                } catch (InstallationsException e) {
                    // A failing register or fetch reports the exception and leaves the stored
                    // entry untouched.
                    client.notifyError(e);
                    return;
                }
                // The new entry is saved before any notification goes out.
                client.saveEntry(updated);
                client.notifyEntryChanged(entry, updated);
                if (updated.registrationStatus == RegistrationStatus.REGISTERED) {
                    client.updateCachedId(updated.installationId);
                }
                RegistrationStatus newStatus = updated.registrationStatus;
                // REGISTER_ERROR and NOT_GENERATED/ATTEMPT_MIGRATION each report an exception
                // instead of reaching listeners.
                if (newStatus == registerError) {
                    InstallationsErrorCode errorCode = InstallationsErrorCode.BAD_CONFIG;
                    client.notifyError(new InstallationsException());
                } else if (newStatus == RegistrationStatus.NOT_GENERATED || newStatus == RegistrationStatus.ATTEMPT_MIGRATION) {
                    client.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                } else {
                    client.notifyListeners(updated);
                }
                return;
            }
            default:
                this.client.runRegistration(this.forceRefresh);
                return;
        }
    }
}
