/*
 * Sharing start strategy. Mode 0 emits a single START command at once (Eagerly); any other mode
 * defers to a lazy block built on the subscriber count (Lazily).
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;

public final class SharingStartedStrategy implements RequestFactory {
    public final int mode;

    public SharingStartedStrategy(int mode) {
        this.mode = mode;
    }

    @Override
    public final CommandFlow create(SubscriberCount scope) {
        if (mode == 0) {
            return FlowKt.flowOf(SharingCommand.START);
        }
        // The lazy block gets the subscriber count and no initial value, and is wrapped as a
        // command flow.
        LazyStartBlock strategyBlock = new LazyStartBlock(scope, null);
        return new FlowBuilder(strategyBlock);
    }

    @Override
    public final String toString() {
        if (mode == 0) {
            return "SharingStarted.Eagerly";
        }
        return "SharingStarted.Lazily";
    }
}
