/*
 * Provider whose id picks what get returns. Id 0 builds a scheduler ConfigBundle2 from a Clock
 * taken from the wrapped provider; any other id returns the Context's package name. For id 0, one
 * TaskExecutor builder per priority is filled with flags, an initial delay and a maximum age, then
 * built and stored in the ClassDescriptor's priorityConfigs map, which is paired with the clock.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SchedulerConfigFactory implements Provider3 {
    public final int id;
    public final Provider provider;

    public SchedulerConfigFactory(Provider provider, int i) {
        this.id = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // Each get call reads the wrapped provider again and builds a fresh bundle.
                Clock provider = (Clock) this.provider.get();
                ClassDescriptor builder = new ClassDescriptor(11, null);
                TaskExecutor defaultBuilder = new TaskExecutor(14);
                Set defaultFlags = Collections.emptySet();
                if (defaultFlags != null) {
                    defaultBuilder.flags = defaultFlags;
                    // DEFAULT: initial delay 30000 ms (30 s), maximum age 86400000 ms (24 h).
                    defaultBuilder.initialDelayMs = 30000L;
                    defaultBuilder.maxAgeMs = 86400000L;
                    ((Map) builder.priorityConfigs).put(Priority.DEFAULT, defaultBuilder.build());
                    TaskExecutor highestBuilder = new TaskExecutor(14);
                    Set highestFlags = Collections.emptySet();
                    if (highestFlags != null) {
                        highestBuilder.flags = highestFlags;
                        // HIGHEST: initial delay 1000 ms (1 s), with the same 24 h maximum age.
                        highestBuilder.initialDelayMs = 1000L;
                        highestBuilder.maxAgeMs = 86400000L;
                        ((Map) builder.priorityConfigs).put(Priority.HIGHEST, highestBuilder.build());
                        TaskExecutor veryLowBuilder = new TaskExecutor(14);
                        Set veryLowFlags = Collections.emptySet();
                        if (veryLowFlags != null) {
                            veryLowBuilder.flags = veryLowFlags;
                            // VERY_LOW waits a full day before its first run, and its empty flag
                            // set is then replaced by one requiring DEVICE_IDLE.
                            veryLowBuilder.initialDelayMs = 86400000L;
                            veryLowBuilder.maxAgeMs = 86400000L;
                            Set idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(DeviceCondition.DEVICE_IDLE)));
                            if (idleFlags != null) {
                                veryLowBuilder.flags = idleFlags;
                                ((Map) builder.priorityConfigs).put(Priority.VERY_LOW, veryLowBuilder.build());
                                builder.clock = provider;
                                if (builder.clock == null) {
                                    throw new NullPointerException("missing required property: clock".toString());
                                } else if (((Map) builder.priorityConfigs).keySet().size() >= Priority.values().length) {
                                    Map priorityConfigs = (Map) builder.priorityConfigs;
                                    // After the configured map is taken, the builder gets a new
                                    // empty map, so later use of the builder cannot change the
                                    // bundle's map.
                                    builder.priorityConfigs = new HashMap();
                                    Clock clock = (Clock) builder.clock;
                                    return new ConfigBundle2(clock, priorityConfigs);
                                } else {
                                    throw new IllegalStateException("Not all priorities have been configured".toString());
                                }
                            } else {
                                throw new NullPointerException("Null flags");
                            }
                        } else {
                            throw new NullPointerException("Null flags");
                        }
                    } else {
                        throw new NullPointerException("Null flags");
                    }
                } else {
                    throw new NullPointerException("Null flags");
                }
            default:
                // Other ids treat the provider's value as a Context. A null package name throws
                // instead of being returned.
                String packageName = ((Context) this.provider.get()).getPackageName();
                if (packageName != null) {
                    return packageName;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
