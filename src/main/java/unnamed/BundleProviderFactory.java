/*
 * Provider that builds a new ConfigBundle on each get call from three injected providers, in the
 * form of a dependency-injection factory. create and the constructor only store the providers;
 * nothing is resolved until get runs.
 */
package unnamed;

import javax.inject.Provider;

public final class BundleProviderFactory implements Provider {
     private final Provider firstProvider;
     private final Provider secondProvider;
     private final Provider thirdProvider;


    public BundleProviderFactory(Provider first,Provider second,Provider third) {
        this.firstProvider=first;
        this.secondProvider=second;
        this.thirdProvider=third;
    }

    /**
     * Static path for building a bundle from instances that are already resolved, with no
     * providers involved.
     */
    public static ConfigBundle createBundle(SchedulerProvider schedulerProvider, ItemSource itemSource, MessageStore messageStore) {
        return new ConfigBundle(schedulerProvider,itemSource,messageStore);
    }


    public static BundleProviderFactory create(Provider first, Provider second, Provider third) {
        return new BundleProviderFactory(first,second,third);
    }

    @Override
    public ConfigBundle get(){
        // Each provider's result is cast to the type ConfigBundle's constructor expects in that
        // slot, so providers wired in the wrong order fail here with ClassCastException rather
        // than at construction.
        return createBundle((SchedulerProvider)firstProvider.get(),(ItemSource) secondProvider.get(),(MessageStore)thirdProvider.get());
    }
}
