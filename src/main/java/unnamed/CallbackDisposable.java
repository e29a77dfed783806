package unnamed;

import kotlinx.coroutines.DisposableHandle;

// Cancels a posted callback by removing it from the host's handler.

public final class CallbackDisposable implements DisposableHandle {
    public final ViewHost host;
    public final Runnable callback;

    public CallbackDisposable(ViewHost host, Runnable callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        // Only removes the callback if still pending; once it has run, this has no effect.
        this.host.handler.removeCallbacks(this.callback);
    }
}
