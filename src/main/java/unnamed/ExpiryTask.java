package unnamed;

import java.util.TimerTask;

public final class ExpiryTask extends TimerTask {
    public ExpiryTask( ExpiringRegistry registry, String key ) {
        registry_ = registry;
        key_ = key;
    }

    // Drops the expired entry and notifies the registry's listener.
    @Override
    public final void run() {
        // Removal comes before notification so the listener already sees the entry gone.
        registry_.entries.remove( key_ );
        registry_.listener.onChanged();
    }

    public final ExpiringRegistry registry_;
    public final String key_;
}
