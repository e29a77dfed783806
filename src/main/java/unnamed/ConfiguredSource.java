/*
 * Pairs a fixed user-profile key with a flow whose collection emits the Android app value through
 * emitAndroidApp, passing this source along.
 */
package unnamed;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

public final class ConfiguredSource implements KeyedDataSource {

    public final FlowBuilder delegate;
    public final UserProfileKey key;

    public ConfiguredSource() {
        // Every instance uses the same SOURCE_KEY.
        this.key = UserProfileKey.SOURCE_KEY;
        // The lambda forwards the collector and continuation it is given to emitAndroidApp, along
        // with this source.
        this.delegate
                = new FlowBuilder((kotlin.jvm.functions.Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> AndroidAppSuspendContinuationKt.emitAndroidApp(collector, this, continuation));
    }

    @Override
    public final Flow getDelegate() {
        return delegate;
    }

    @Override
    public final UserProfileKey getKey() {
        return key;
    }

    @Override
    public final Object fetchValue(FlowCollector collector, Continuation continuation) {
        // Collection is the interface's own: each value of the delegate, paired with the key.
        return KeyedDataSource.super.fetchValue(collector, continuation);
    }
}
