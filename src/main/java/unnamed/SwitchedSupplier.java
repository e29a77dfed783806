/*
 * A javax.inject Provider that uses a fixed kind number to decide what to build from the value of
 * a single source provider. Each get call asks the source again and wraps the result in a new
 * object, with nothing cached. Kind 0 wraps a Set, 1 a DeeplinkHandler and 2 a ReporterApi. Kinds
 * 3 through 28 build a OneSignalEventKey from a PreferencesRepository with index kind minus 3, and
 * any other kind, negative ones included, falls to index 26.
 */
package unnamed;

import com.api.feature.analytics.reporters.ReporterApi;
import javax.inject.Provider;

import java.util.Set;

public final class SwitchedSupplier implements Provider {
    /**
     * Set once at construction; it also decides which type the source must supply, since a
     * mismatch fails the cast inside get.
     */
    public final int kind;
    public final Provider source;

    /**
     * The source is queried on every call, so each result reflects whatever the source supplies at
     * that moment.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        Provider source = this.source;
        switch (kind) {
            case 0:
                // For kind 0 the source must yield a Set, which is passed straight to the holder.
                Set set = (Set) source.get();
                return new InAppMessageActionHolder(set);
            case 1:
                return new DeeplinkHandlerWrapper((DeeplinkHandler) source.get());
            case 2:
                return new TelegramLinkClickTracker((ReporterApi) source.get());
            case 3:
                // The second argument is always kind minus 3: for example, kind 3 gives index 0
                // and kind 15 gives index 12.
                return new OneSignalEventKey((PreferencesRepository) source.get(), 0);
            case 4:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 1);
            case 5:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 2);
            case 6:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 3);
            case 7:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 4);
            case 8:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 5);
            case 9:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 6);
            case 10:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 7);
            case 11:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 8);
            case 12:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 9);
            case 13:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 10);
            case 14:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 11);
            case 15:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 12);
            case 16:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 13);
            case 17:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 14);
            case 18:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 15);
            case 19:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 16);
            case 20:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 17);
            case 21:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 18);
            case 22:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 19);
            case 23:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 20);
            case 24:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 21);
            case 25:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 22);
            case 26:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 23);
            case 27:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 24);
            case 28:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 25);
            // Example: kind 29 or kind -1 lands here and gets index 26, which follows on from kind
            // 28's index 25.
            default:
                return new OneSignalEventKey((PreferencesRepository) source.get(), 26);
        }
    }

    /**
     * Takes the source first and the kind second, the reverse of the field order.
     */
    public SwitchedSupplier(Provider source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
