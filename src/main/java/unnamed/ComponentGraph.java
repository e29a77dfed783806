/*
 * Builds one object graph of injection providers from a ComponentRegistry and exposes each node as
 * a public field. The constructor is the only logic: it reads the registry's providers, wraps them
 * in factory objects, and stores the results so that later factories can take earlier fields as
 * inputs. The assignment order is therefore a dependency order. A field read before its own
 * assignment line is still null when it is captured. Most nodes are passed through
 * Providers.provide before being stored; a few are stored or passed on directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.inject.Provider;

public final class ComponentGraph {

    /**
     * Field initializers run before the constructor body, so this reference is already set for any
     * code the constructor reaches.
     */
    public final ComponentGraph self = this;

    /**
     * Assigned first in the constructor because every later step reads the registry's providers
     * through it.
     */
    public final ComponentRegistry module;

    public Provider contextProvider;

    public PoolHolder poolHolder;

    public Provider defaultScope;

    public Provider indexedScope;

    public ComponentProvider pageLoader;

    public Provider baseProvider;

    public Provider wrappedBaseProvider;

    public ScopeKey scopeKey;

    public Provider scopedProvider;

    public Provider tupleFactory;

    public IndexedProvider counterProvider;

    public Provider classProvider;

    public Provider listBindingProvider;

    public Provider boundProvider;

    public Provider setupProvider;

    public Provider sharedProvider;

    public Provider loggerProvider;

    public IndexedProvider pageLoaderCounter;

    public Provider pathProvider;

    public Provider firstCounter;

    public Provider secondCounter;

    public Provider nullProvider;

    public Provider sizeProvider;

    public Provider cacheProvider;

    public Provider mapProvider;

    public Provider ioProvider;

    public Provider threadProvider;

    public Provider cursorProvider;

    public Provider offsetProvider;

    public Provider rootProvider;

    public Provider pairProvider;

    public Provider secondPairProvider;

    public Provider zeroCounter;

    public Provider zeroIndexProvider;

    public Provider seventhProvider;

    public Provider eighthProvider;

    public StateHolder6 tripleHolder;

    public Provider wrappedTripleProvider;

    public StateHolder6 tripleHolderTwo;

    public Provider nestedProvider;

    public Provider elevenCounter;

    public Provider lazyProvider;

    public Provider componentProvider;

    /**
     * Stored without Providers.provide, unlike most fields, and built from three chain objects
     * that exist only as constructor locals.
     */
    public SwitchingProvider resultBinding;

    /**
     * Stored without Providers.provide and never read inside this constructor.
     */
    public StateHolder6 resultFactory;

    public Provider sevenPairProvider;

    public Provider elevenPairProvider;

    public Provider tenPairProvider;

    /**
     * The registry's provider fields must already be populated, since they are captured here as
     * they are. A null registry throws NullPointerException at the first read of module.pool.
     */
    public ComponentGraph(ComponentRegistry registry) {
        module = registry;
        contextProvider = Providers.provide(new IndexedProvider(module.pool, 25));
        poolHolder = new PoolHolder(new ExperimentDependencies(new ExperimentWorkerBinding(module.switchSource, 13)));
        defaultScope = Providers.provide(SubScreenContainer1dKt.defaultTag);
        indexedScope = Providers.provide(new ServiceFactory2(module.pool, 3));
        ProviderLists lists;
        {
            // The list is sized by ProviderLists.SIZE and then gets exactly fourteen registry
            // providers in a fixed order. ProviderLists receives them in this order with an empty
            // qualifier list.
            List list = new ArrayList(ProviderLists.SIZE);
            List qualifiers = Collections.emptyList();
            list.add(module.first);
            list.add(module.second);
            list.add(module.third);
            list.add(module.fourth);
            list.add(module.fifth);
            list.add(module.sixth);
            list.add(module.seventh);
            list.add(module.eighth);
            list.add(module.ninth);
            list.add(module.tenth);
            list.add(module.eleventh);
            list.add(module.twelfth);
            list.add(module.thirteenth);
            list.add(module.fourteenth);
            lists = new ProviderLists(list, qualifiers);
        }
        // The ProviderLists instance lives only in this constructor, so after construction it is
        // reachable only through pageLoader. It is passed both to PairedProvider and to the
        // SwitchingProvider4 nested inside it.
        pageLoader = new ComponentProvider(module.appProvider, module.providerC, Providers.provide(new PairedProvider(lists, new SwitchingProvider4(lists, module.settings, module.rootKey, module.providerA, module.providerB, module.switchProvider, new ServiceFactory2(module.extra, 22), module.baseProvider, 10), 2)), 2);
        baseProvider = Providers.provide(ChartGraphHolders.CLIENT);
        // Must come after baseProvider is assigned on the line above, or the wrapper would capture
        // null.
        wrappedBaseProvider = Providers.provide(new IndexedProvider(baseProvider, 1));
        // Stored unwrapped, and this one instance is shared by tupleFactory, listBindingProvider,
        // setupProvider and all three chains near the end.
        scopeKey = new ScopeKey(module.providerB, module.nodeAD, 16);
        scopedProvider = Providers.provide(new IndexedProvider(module.nodeAD, 9));
        tupleFactory = Providers.provide(new StateHolder6(module.nodeAD, scopeKey, scopedProvider, wrappedBaseProvider, module.contextHolder, 9));
        // Left unwrapped and consumed only by listBindingProvider two lines below.
        counterProvider = new IndexedProvider(module.counter, 12);
        classProvider = Providers.provide(ChartGraphHolders.CHANNEL);
        listBindingProvider = Providers.provide(new ListBindingFactory(module.baseProvider, module.switchProvider, counterProvider, module.settings, baseProvider, classProvider, scopeKey, 4));
        boundProvider = Providers.provide(new ChartBindingProvider(ChartGraphHolders.LOGGER_BINDING, 24));
        setupProvider = Providers.provide(new SwitchingProvider4(module.providerB, module.nodeAD, module.baseProvider, scopeKey, wrappedBaseProvider, listBindingProvider, classProvider, tupleFactory, 18));
        sharedProvider = Providers.provide(ChartGraphHolders.SHARED);
        loggerProvider = Providers.provide(new IndexedProvider(baseProvider, 2));
        // Wraps the already-built pageLoader field, so it must follow the assignment of
        // pageLoader.
        pageLoaderCounter = new IndexedProvider(pageLoader, 5);
        pathProvider = Providers.provide(new ModuleProvider(module.appProvider, module.appScope, 0));
        firstCounter = Providers.provide(new IndexedProvider(baseProvider, 4));
        secondCounter = Providers.provide(new IndexedProvider(baseProvider, 3));
        nullProvider = Providers.provide(ChartGraphHolders.CONTENT_ROOT);
        sizeProvider = Providers.provide(new ChartContextHolder(module.counter, 27));
        cacheProvider = Providers.provide(new CacheProvider(module.dataSource, module.baseProvider, module.lazySource, module.counter, 18));
        // The ScopeKey built inline here is distinct from the scopeKey field and is not stored
        // anywhere else.
        mapProvider = Providers.provide(new MapProvider(module.cacheSource, module.baseProvider, cacheProvider, Providers.provide(new ScopeKey(module.dataSource, module.counter, 21)), module.lazySource, 10));
        ioProvider = Providers.provide(new IoProvider(module.switchProvider, 0));
        threadProvider = Providers.provide(new WrapperProvider(ioProvider, module.settings, 25));
        cursorProvider = Providers.provide(new IndexedProvider(module.pool, 24));
        offsetProvider = Providers.provide(new IndexedProvider(module.appScope, 22));
        // rootProvider must precede pairProvider, secondPairProvider and tripleHolder, which all
        // take it as an input.
        rootProvider = Providers.provide(new ModuleProvider(module.appScope, Providers.provide(ChartGraphHolders.INDEXED), 1));
        pairProvider = Providers.provide(new PairProvider(rootProvider, nullProvider, 4));
        secondPairProvider = Providers.provide(new PairProvider(rootProvider, nullProvider, 3));
        zeroCounter = Providers.provide(new IndexedProvider(nullProvider, 10));
        zeroIndexProvider = Providers.provide(new IndexedProvider(module.appScope, 0));
        seventhProvider = Providers.provide(new IndexedProvider(module.appScope, 7));
        eighthProvider = Providers.provide(new IndexedProvider(module.appScope, 8));
        // The sixth-index appScope provider is built inline and kept nowhere else, unlike the
        // zero, seven and eight variants stored in fields above.
        tripleHolder = new StateHolder6(zeroIndexProvider, seventhProvider, eighthProvider, Providers.provide(new IndexedProvider(module.appScope, 6)), rootProvider, 10);
        wrappedTripleProvider = Providers.provide(new ComponentProvider(tripleHolder, pathProvider, module.appScope, 15));
        // Reuses nullProvider, both pair providers, zeroCounter and wrappedTripleProvider. Every
        // one of them is assigned on an earlier line.
        tripleHolderTwo = new StateHolder6(nullProvider, pairProvider, secondPairProvider, zeroCounter, wrappedTripleProvider, 11);
        nestedProvider = Providers.provide(new WrapperProvider(Providers.provide(new SwitchingProvider(module.appScope, Providers.provide(ChartGraphHolders.HIDDEN_STATE), module.appProvider, module.indexSource, 28)), nullProvider, 11));
        elevenCounter = Providers.provide(new IndexedProvider(nullProvider, 11));
        lazyProvider = Providers.provide(ChartGraphHolders.START_TIME);
        componentProvider = Providers.provide(new ComponentProvider(lazyProvider, tripleHolder, pathProvider, 16));
        // Kept as a local, so it is reachable only through the three chains and resultBinding
        // built from it.
        Provider switchedTriple = Providers.provide(new SwitchingProvider(tripleHolder, rootProvider, lazyProvider, pathProvider, 18));
        // The three chains share their first five inputs and differ from the sixth on:
        // firstCounter and secondCounter and loggerProvider. Only the two ChainedProvider objects
        // also take wrappedTripleProvider.
        ChainedProvider firstChain = new ChainedProvider(lazyProvider, componentProvider, switchedTriple, elevenCounter, pageLoaderCounter, firstCounter, module.appProvider, wrappedTripleProvider, scopeKey, 6);
        SwitchingProvider4 switchedChain = new SwitchingProvider4(lazyProvider, componentProvider, switchedTriple, elevenCounter, pageLoaderCounter, secondCounter, module.appProvider, scopeKey, 17);
        ChainedProvider secondChain = new ChainedProvider(lazyProvider, componentProvider, switchedTriple, elevenCounter, pageLoaderCounter, loggerProvider, module.appProvider, wrappedTripleProvider, scopeKey, 5);
        resultBinding = new SwitchingProvider(firstChain, tripleHolderTwo, switchedChain, secondChain, 17);
        // Same inputs as tripleHolderTwo except elevenCounter in place of zeroCounter, with a
        // trailing number of 12 instead of 11.
        resultFactory = new StateHolder6(nullProvider, pairProvider, secondPairProvider, elevenCounter, wrappedTripleProvider, 12);
        sevenPairProvider = Providers.provide(new PairProvider(module.appScope, Providers.provide(ListBindings.LIST_BINDING), 7));
        elevenPairProvider = Providers.provide(new PairProvider(sevenPairProvider, nullProvider, 11));
        // Built into a local and then copied to the field. The field ends up holding the same
        // object as if it had been assigned directly.
        Provider tenPair = Providers.provide(new PairProvider(sevenPairProvider, nullProvider, 10));
        tenPairProvider = tenPair;
    }

}
