package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the bindings created by configure; each field is assigned there, so none is usable until
 * configure has run.
 */
public final class ActivityModulesComponent implements ComponentApi {
    public SwitchingProvider4 entrySwitch12;
    public Binding themeBinding;
    public Binding entrySwitch6Binding;
    public Binding moduleFactory24Binding;
    public SwitchingProvider4 entrySwitch0;
    public Binding idProvider8Binding;
    public Binding viewFinderBinding;
    public Binding serviceProvider10Binding;
    public SwitchingProvider4 entrySwitch1;
    public Binding scopeKey3Binding;
    public Binding idProvider5Binding;
    public Binding task24Binding;
    public Binding task25Binding;
    public ContextHolderB contextHolderB7;
    public Binding lazyProvider3Binding;
    public Binding switchingProvider6Binding;
    public Binding appScopeBinding;
    public Binding task2Binding;
    public SwitchingProvider4 entrySwitch11;
    public Binding serviceFactory5Binding;
    public Binding task3Binding;
    public Binding jsonParserBinding;
    public Binding switchingProvider1Binding;
    public Binding scopeKey4Binding;
    public Binding task1Binding;
    public Binding contextHolderB26Binding;
    public Binding moduleFactory23Binding;
    public Binding pairProvider18Binding;
    public ModuleFactory moduleFactory7;
    public ServiceProvider serviceProvider9;
    public Binding task4Binding;
    public Binding serviceProvider7Binding;
    public Binding pairProvider20Binding;
    public StateHolder stateHolder;
    public Binding entrySwitch9Binding;
    public Binding eventBinding;
    public ComponentProvider componentProvider7;
    public Binding idProvider25Binding;
    public ContextHolder contextHolder18;
    public IdProvider idProvider24;
    public Binding task0Binding;
    public SwitchingProvider switchingProvider19;
    public SwitchingProvider4 entrySwitch4;
    public Binding inputBinding;
    public SwitchingProvider switchingProvider10;
    public Binding serviceFactory9Binding;
    public SwitchingProvider4 entrySwitch8;
    public Binding viewSwitch0Binding;
    public Binding repositoryBinding;
    public Binding chainProvider9Binding;
    public ContextHolderB contextHolderB11;
    public Binding idProvider2Binding;
    public Binding loggerBinding;
    public Binding task5Binding;
    public Binding entrySwitch2Binding;
    public ComponentProvider componentProvider1;
    public Binding timerBinding;
    public Binding task6Binding;
    public Binding logLevelBinding;
    public CompositeTaskProvider compositeTaskProvider3;
    public ContextHolderB contextHolderB9;
    public SwitchingProvider4 entrySwitch3;
    public SwitchingProvider4 entrySwitch5;
    public SwitchingProvider4 entrySwitch7;
    public Binding eventProvider1Binding;
    public IdProvider idProvider23;
    public Binding launcherBinding;
    public ModuleFactory moduleFactory5;
    public ModuleFactory moduleFactory6;
    public ModuleFactory moduleFactory8;
    public ModuleSet moduleSet;
    public ScopeKey scopeKey15;
    public Binding serviceProvider4Binding;
    public StateHolder6 sessionState;
    public Binding sizeResolverBinding;
    public Binding task12Binding;
    public Binding viewSwitch1Binding;

    // Builds the bindings that depend on the context and activity holders, in dependency order.
    public final void configure(ApplicationContextHolder contextHolder, ActivityHolder activity,
            ActivityHolder eventActivity) {
        // Both id providers must exist before the list below, which adds them, and before
        // entrySwitch11 and entrySwitch12, which take them as their entry keys.
        this.idProvider23 = new IdProvider(appProvider, 23);
        idProvider24 = new IdProvider(appProvider, 24);
        // baseSize is read but not passed to anything in this method.
        int baseSize = ModuleSet.BASE_SIZE;
        // Capacity 14 matches the fourteen entries added below: ten entry keys, two view keys and
        // the two id providers.
        List list = new ArrayList<>(14);
        List emptyModules = Collections.emptyList();
        // The order of entries here sets their order inside the module set, so reordering these
        // adds changes what ModuleSet sees.
        list.add(this.entryKey8);
        list.add(this.entryKey4);
        list.add(entryKey3);
        list.add(this.entryKey5);
        list.add(entryKey6);
        list.add(this.entryKey0);
        list.add(this.entryKey1);
        list.add(viewKey0);
        list.add(this.entryKey2);
        list.add(this.viewKey1);
        list.add(this.entryKey7);
        list.add(entryKey9);
        list.add(this.idProvider23);
        list.add(idProvider24);
        // The module set is built only after both id providers exist, because it holds
        // idProvider23 and idProvider24 as its last two entries; the base modules list is always
        // empty here.
        this.moduleSet = new ModuleSet(list, emptyModules);
        // This binding depends on moduleSet, so it must come after the set is built;
        // idProvider25Binding and moduleFactory24Binding then chain from it.
        switchingProvider6Binding = Cached.of(new SwitchingProvider(this.accountProvider, this.profileProvider,
                LoggingFactories.formatterProvider, this.moduleSet, 6));
        idProvider25Binding = Cached.of(new IdProvider(switchingProvider6Binding, 25));
        contextHolderB7 = new ContextHolderB(this.sessionProvider, 7);
        // moduleFactory24Binding is shared by the repository, switchingProvider19, every entry and
        // view switch and moduleFactory23Binding, so it has to be built before all of them.
        moduleFactory24Binding = Cached.of(new ModuleFactory(this.accountProvider, this.preferencesProvider,
                this.settingsProvider, idProvider25Binding, this.sessionContextHolder, contextHolderB7, 24));
        // The launcher and JSON parser bindings are wrapped in Cached here because the repository
        // below takes them as inputs.
        this.launcherBinding = Cached.of(LauncherFactories.launcherProvider);
        jsonParserBinding = Cached.of(JsonFactories.jsonParser);
        this.chainProvider9Binding = Cached.of(new ChainProvider(this.sessionProvider,
                UiFactories.uiResourceProvider, DispatchFactories.chainDispatcher, 9));
        // serviceProvider9 needs chainProvider9Binding, so the chain provider is created first.
        serviceProvider9 = new ServiceProvider(this.accountProvider, keyProvider, this.chainProvider9Binding,
                this.tagProvider, 9);
        contextHolderB11 = new ContextHolderB(this.sessionProvider, 11);
        contextHolderB9 = new ContextHolderB(this.sessionProvider, 9);
        // sessionState takes both context holders, 11 and 9, so they are created just above it.
        this.sessionState = new StateHolder6(this.accountProvider, keyProvider, contextHolderB11, contextHolderB9,
                this.baseScopeKey, 1);
        scopeKey4Binding = Cached.of(new ScopeKey(this.sessionProvider, this.scopeKeyProvider, 4));
        // componentProvider1 needs sessionState and scopeKey4Binding, and is itself an input to
        // the repository, fixing this order.
        componentProvider1 = new ComponentProvider(this.sessionState, this.preferencesProvider, scopeKey4Binding, 1);
        // The repository pulls together most earlier bindings; anything it takes must already be
        // assigned, since a field read before assignment passes null.
        repositoryBinding = Cached.of(new RepositoryFactory(localSourceProvider, remoteSourceProvider,
                moduleFactory24Binding, this.preferencesProvider, this.accountProvider, this.launcherBinding,
                this.cacheProvider, databaseProvider, configProvider, jsonParserBinding, idProvider25Binding,
                keyProvider, mapperProvider, this.chainProvider9Binding, serviceProvider9, this.serviceFactory,
                this.tagProvider, this.sharedSwitchingProvider, componentProvider1, this.baseScopeKey,
                this.networkProvider, schedulerProvider, 1));
        serviceFactory5Binding = Cached.of(new ServiceFactory(this.sessionProvider, 5));
        serviceFactory9Binding = Cached.of(new ServiceFactory(this.sessionProvider, 9));
        idProvider5Binding = Cached.of(new IdProvider(this.sessionProvider, 5));
        StaticFactory ownerFactory = OwnerLocator.ownerFactory;
        // ownerFactory is read once into a local and reused later by serviceProvider7Binding, so
        // both share the same factory.
        contextHolder18 = new ContextHolder(this.ownerProvider, ownerFactory, 18);
        switchingProvider10 = new SwitchingProvider(this.accountProvider, dispatcherProvider,
                RunnerFactories.runnerProvider, this.ownerProvider, 10);
        inputBinding = Cached.of(InputFactories.inputProvider);
        this.sizeResolverBinding = Cached.of(SizeFactories.sizeResolverProvider);
        lazyProvider3Binding = Cached.of(new LazyProvider(this.sessionProvider, ScopeFactories.scopeProvider,
                EnumFactories.entriesProvider, ClockFactories.clockProvider, this.accountProvider, 3));
        serviceProvider10Binding = Cached.of(new ServiceProvider(this.sessionProvider, ParserFactories.defaultParser,
                UiFactories.layoutProvider, CallbackFactories.callbackProvider, 10));
        // appScopeBinding comes from the contextHolder argument and feeds idProvider8Binding,
        // which every entry switch uses.
        appScopeBinding = Cached.of(new AppScope(contextHolder, 2));
        stateHolder = new StateHolder(this.tagProvider, 6);
        this.scopeKey15 = new ScopeKey(parentScopeKey, this.accountProvider, 15);
        idProvider8Binding = Cached.of(new IdProvider(appScopeBinding, 8));
        // The event provider is built from eventActivity, not from activity; the task bindings
        // below use activity instead.
        this.eventProvider1Binding = Cached.of(new EventProvider(eventActivity, 1));
        // switchingProvider19 needs stateHolder and moduleFactory24Binding and is an input to
        // every entry and view switch, so it is built before them.
        switchingProvider19 = new SwitchingProvider(this.tagProvider, stateHolder, this.accountProvider,
                moduleFactory24Binding, 19);
        // Each entry switch gets the same shared inputs and differs only in its entry key and
        // trailing number; the number matches the key's index, e.g. entryKey8 with 8.
        entrySwitch8 = new SwitchingProvider4(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, this.entryKey8,
                this.accountProvider, 8);
        entrySwitch4 = new SwitchingProvider4(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, this.entryKey4,
                this.accountProvider, 4);
        entrySwitch3 = new SwitchingProvider4(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, entryKey3,
                this.accountProvider, 3);
        entrySwitch5 = new SwitchingProvider4(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, this.entryKey5,
                this.accountProvider, 5);
        // Some switches are wrapped in Cached and others are stored bare; which is which decides
        // whether the field is a Binding or a SwitchingProvider4.
        entrySwitch6Binding = Cached.of(new SwitchingProvider4(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, entryKey6,
                this.accountProvider, 6));
        entrySwitch0 = new SwitchingProvider4(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, this.entryKey0,
                this.accountProvider, 0);
        entrySwitch1 = new SwitchingProvider4(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, this.entryKey1,
                this.accountProvider, 1);
        // viewDispatcher is read once and passed to both view providers.
        StaticFactory viewDispatcher = LauncherFactories.viewDispatcher;
        viewSwitch0Binding = Cached.of(new ViewProvider(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, viewKey0, viewDispatcher,
                this.accountProvider, 0));
        entrySwitch2Binding = Cached.of(new SwitchingProvider4(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, this.entryKey2,
                this.accountProvider, 2));
        viewSwitch1Binding = Cached.of(new ViewProvider(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, this.viewKey1,
                viewDispatcher, this.accountProvider, 1));
        entrySwitch7 = new SwitchingProvider4(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, this.entryKey7,
                this.accountProvider, 7);
        entrySwitch9Binding = Cached.of(new SwitchingProvider4(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, entryKey9,
                this.accountProvider, 9));
        // Switches 11 and 12 take idProvider23 and idProvider24 where the others take an entry
        // key.
        entrySwitch11 = new SwitchingProvider4(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, this.idProvider23,
                this.accountProvider, 11);
        entrySwitch12 = new SwitchingProvider4(stateHolder, this.scopeKey15, idProvider8Binding,
                this.eventProvider1Binding, moduleFactory24Binding, switchingProvider19, idProvider24,
                this.accountProvider, 12);
        timerBinding = Cached.of(TimerFactories.timerProvider);
        serviceProvider4Binding = Cached.of(new ServiceProvider(this.sessionProvider, this.accountProvider,
                keyProvider, ownerContextHolder, 4));
        pairProvider20Binding = Cached.of(new PairProvider(this.sessionProvider, this.scopeKeyProvider, 20));
        loggerBinding = Cached.of(LogFactories.loggerProvider);
        // loaderBinding stays local because only pairProvider18Binding uses it.
        Binding loaderBinding = Cached.of(new LoaderProvider(this.sessionProvider, 1));
        pairProvider18Binding = Cached.of(new PairProvider(this.sessionProvider, loaderBinding, 18));
        idProvider2Binding = Cached.of(new IdProvider(this.appScope, 2));
        contextHolderB26Binding = Cached.of(new ContextHolderB(this.tagProvider, 26));
        this.logLevelBinding = Cached.of(LogFactories.levelProvider);
        // chainProvider18Binding is local and used only by moduleFactory23Binding, which also
        // needs logLevelBinding and contextHolderB26Binding from the lines above.
        Binding chainProvider18Binding = Cached.of(new ChainProvider(this.accountProvider, keyProvider,
                this.tagProvider, 18));
        moduleFactory23Binding = Cached.of(new ModuleFactory(this.logLevelBinding, chainProvider18Binding,
                this.accountProvider, moduleFactory24Binding, contextHolderB26Binding, keyProvider, 23));
        // The theme service and context stay local; only scopeKey3Binding, built from them, is
        // kept.
        Binding themeServiceBinding = Cached.of(new ServiceFactory(themeSourceProvider, 0));
        ContextHolder themeContext = new ContextHolder(themeServiceBinding, themeContextHolder, 7);
        scopeKey3Binding = Cached.of(new ScopeKey(themeContext, this.scopeKeyProvider, 3));
        themeBinding = Cached.of(ThemeFactories.themeProvider);
        serviceProvider7Binding = Cached.of(new ServiceProvider(this.appScope, this.accountProvider,
                dispatcherProvider, ownerFactory, 7));
        viewFinderBinding = Cached.of(ViewFinder.finderProvider);
        switchingProvider1Binding = Cached.of(new SwitchingProvider(this.appScope, this.taskSourceProvider,
                handlerSourceProvider, this.resourceProvider, 1));
        moduleFactory6 = new ModuleFactory(this.appScope, this.taskSourceProvider, UiFactories.styleProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, 6);
        // handlerBinding relies on sizeResolverBinding, assigned earlier in this method, and in
        // turn feeds sessionHandler for compositeTaskProvider3.
        Binding handlerBinding = Cached.of(new HandlerProvider(this.sizeResolverBinding, this.handlerProvider, 2));
        HandlerProvider sessionHandler = new HandlerProvider(this.sessionProvider, handlerBinding, 1);
        compositeTaskProvider3 = new CompositeTaskProvider(this.appScope, this.taskSourceProvider,
                TaskFactories.taskProvider, this.scopeKeyProvider, this.sharedComponentProvider, configProvider,
                sessionHandler, 3);
        moduleFactory8 = new ModuleFactory(this.appScope, this.taskSourceProvider, FormatFactories.formatProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, 8);
        moduleFactory7 = new ModuleFactory(this.appScope, this.taskSourceProvider, ScopeFactories.lifecycleProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, 7);
        moduleFactory5 = new ModuleFactory(this.appScope, this.taskSourceProvider, LoggingFactories.writerProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, 5);
        // Every task binding gets the same inputs and differs only in its trailing number; they
        // are created in the order 0, 1, 2, 3, 5, 6, 4, 12, 24, 25, which does not change what
        // each one holds.
        task0Binding = Cached.of(new TaskProvider(activity, this.appScope, this.taskSourceProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, taskOwnerProvider, 0));
        task1Binding = Cached.of(new TaskProvider(activity, this.appScope, this.taskSourceProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, taskOwnerProvider, 1));
        task2Binding = Cached.of(new TaskProvider(activity, this.appScope, this.taskSourceProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, taskOwnerProvider, 2));
        task3Binding = Cached.of(new TaskProvider(activity, this.appScope, this.taskSourceProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, taskOwnerProvider, 3));
        task5Binding = Cached.of(new TaskProvider(activity, this.appScope, this.taskSourceProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, taskOwnerProvider, 5));
        task6Binding = Cached.of(new TaskProvider(activity, this.appScope, this.taskSourceProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, taskOwnerProvider, 6));
        task4Binding = Cached.of(new TaskProvider(activity, this.appScope, this.taskSourceProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, taskOwnerProvider, 4));
        task12Binding = Cached.of(new TaskProvider(activity, this.appScope, this.taskSourceProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, taskOwnerProvider, 12));
        task24Binding = Cached.of(new TaskProvider(activity, this.appScope, this.taskSourceProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, taskOwnerProvider, 24));
        task25Binding = Cached.of(new TaskProvider(activity, this.appScope, this.taskSourceProvider,
                this.scopeKeyProvider, this.sharedComponentProvider, configProvider, taskOwnerProvider, 25));
        // componentProvider7 needs serviceFactory5Binding, created earlier in this method.
        componentProvider7 = new ComponentProvider(this.componentSourceProvider, serviceFactory5Binding,
                this.accountProvider, 7);
        eventBinding = Cached.of(EventFactories.eventProvider);
    }
}
