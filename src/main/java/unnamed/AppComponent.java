package unnamed;

import com.api.core.ActivityStateProvider;
import com.base.feature.app.services.WebSocketService;
import com.welmefen.core.backend.abstractModels.http.platform_errors.EmailAlreadyRegistered_Factory;
import com.welmefen.core.backend.abstractModels.http.platform_errors.EmailCannotBeUsed_Factory;
import com.welmefen.core.backend.abstractModels.http.platform_errors.PlatformRestrictedCountry_Factory;
import com.welmefen.core.backend.abstractModels.http.platform_errors.RestrictedCountry_Factory;
import com.welmefen.core.backend.abstractModels.http.platform_errors.UserNotRegistered_Factory;
import java.util.LinkedHashMap;
import java.util.List;
import javax.inject.Provider;

/**
 * Dependency graph for the app. Every binding is built once in the constructor and kept in a
 * field, so later bindings can take earlier ones as inputs. A field is null until its assignment
 * runs, so moving a line above one that feeds it hands the consumer a null input.
 */
public final class AppComponent implements AppInjector {

  // Self reference handed to the bindings that need the component.
  public final AppComponent appComponent = this;

  /**
   * Set by a field initializer, so it already exists when the constructor body passes it to the
   * service provider below. Moving it into the body after that point would pass null. It is the
   * preferences store's own migration (FlagKeyMarker, a DataMigration of the preferences), which
   * ServiceProvider 0 runs after the shared-preferences one.
   */
  public Provider contextProvider = Providers.scoped(FlagKeyMarker::new);

  /**
   * This is the scope built with the trailing 1. The socket config source further down builds a
   * second, separate instance from the same holder with 0, and the two are not interchangeable.
   */
  public Provider appScope;

  public Provider applicationProvider;

  public Provider activityProviderSource;

  public Provider socketManagerProvider;

  public Provider httpInfoRegistryProvider;

  public Provider mainActivityProvider;

  public Provider navigationGraphBuilderProvider;

  public Provider activityStateProvider;

  // Read by the main activity's component (DependencyActivity); built with the rest of the graph
  // in initializeRemaining.
  public Provider appScopes;

  public Provider cosmosProvider;

  public Provider lastSessionStartUseCaseProvider;

  public Provider loginFormStateProvider;

  public Provider mainScreenProvider;

  public Provider newPasswordTypeUseCaseProvider;

  public Provider nisyReporterProvider;

  public Provider panelElement;

  public Provider preferencesRepositoryProvider;

  public Provider robotNotificationManagerProvider;

  public Provider scrollPadding;

  public Provider tradingStateCoordinatorProvider;

  public Provider urlsProvider;

  public Provider assetSelectionStateHolderProvider;

  public Provider betDurationUseCaseProvider;

  public Provider timeSelectionsProvider;

  public Provider supportMessagesDataMapManagerProvider;

  public Provider appRepositoryProvider;

  public Provider oneSignalTagsForPushesUseCaseProvider;

  public Provider currencyFetcherProvider;

  public Provider checkForUpdatesUseCaseProvider;

  // The robot's indicators and their chart streams, the trade panel's asset selector, and the
  // trading history over the trading state (read by the main activity's component).
  public Provider robotIndicatorProviderProvider;

  public Provider chartStreamsProvider;

  public Provider imagePreloadersProvider;

  public Provider tradingAssetSelectorProvider;

  public Provider tradingStateHolderProvider;

  public Provider tradingHistoryRepositoryProvider;

  // The support section's knowledge base and the startup coordinator's app-start listeners (read by
  // the main activity's component).
  public Provider knowledgeBaseSyncProvider;

  public Provider appLifecycleListenersProvider;

  // The app's LogoutManager (the session reset, AppStartupOrchestrator), read by the main
  // activity's component.
  public Provider logoutManagerProvider;

  // The main activity's component's other app-wide bindings: the deep links' handler, the start's
  // app data source, the support chat's session, the robot's trader, the tutorial's two slide
  // lists, the welcome chat's script and the stub onboarding's pages.
  public Provider deeplinkHandlerProvider;

  public Provider appDataSourceProvider;

  public Provider chatInitializerProvider;

  public Provider robotTradingProvider;
  public Provider robotDialogsProvider;
  // The robot's profit-limit sheet's content: one for the app, set by the robot, read by the sheets.
  public Provider profitLimitSheetDataProvider;

  public Provider tutorialDataProvider;

  public Provider newTutorialDataProvider;

  public Provider welcomeChatMessagesProvider;

  public Provider stubOnboardingItemsProvider;

  public AppFeaturesProvider appFeaturesFactory;

  public Provider textReaderProvider;

  public Provider bidiWrapperProvider;

  public Provider mockApiDataSourceProvider;

  public ModuleFactory configModuleFactory;

  // The header interceptor the clients take (configModuleFactory's, built at the first request).
  public Provider headerInterceptorProvider;

  public Provider scopeKeyProvider;

  public Provider lottieRegistryProvider;

  public ContextHolderB appFeaturesHolder;

  public Provider updateCheckerInteractorProvider;

  public Provider initializeExecutorUseCaseProvider;

  public Provider socketEventClientProvider;

  public Provider sizeResolverProvider;

  public Provider networkInfoProvider;

  public Provider hostInjectorProvider;

  public Provider networkErrorsBridgeProvider;

  public Provider mapiSocketConfigDataSourceProvider;

  public Provider httpFeatureProvider;

  public ServiceFactory serviceFactory;

  public Provider fileSystemProvider;

  public Provider deviceDataRepositoryProvider;

  public Provider deviceInformationProvider;

  public Provider installedApplicationsProvider;

  public ModuleFactory deviceModuleFactory;

  public Provider versionsProvider;

  public ContextHolderB platformErrorsHolder;

  public Provider googlePlayProvider;

  public Provider applicationBuildModeProvider;

  public Provider verificationReminderProvider;

  public ContextHolderB applicationInfoHolder;

  public Provider applicationInfoLocalSourceProvider;

  public AppFeaturesProvider lifecycleFeaturesFactory;

  public ServiceFactory3 lifecycleEntryFactory;

  public Provider lifecycleProvider;

  public Provider constructorHolderProvider;

  public Provider fcmConfigSourceProvider;

  public Provider fcmTokenRefreshDataSourceProvider;

  public Provider fcmTokenRepositoryProvider;

  public ScopeKey fcmScopeKey;

  public Provider storageProvider;

  public ElementFactory storageElementFactory;

  public ServiceFactory3 activityEntryFactory;

  public ServiceFactory3 networkInfoEntryFactory;

  public ServiceFactory3 appScopeEntryFactory;

  public ServiceFactory3 bidiWrapperEntryFactory;

  public ServiceFactory3 memberSignatureEntryFactory;

  public Provider appDataCheckerProvider;

  public ServiceFactory3 applicationInfoEntryFactory;

  public PairFactory appScopePairFactory;

  public ServiceFactory3 scopeInitEntryFactory;

  public Provider activityServiceProvider;

  public ServiceFactory3 activityServiceEntryFactory;

  public ServiceFactory3 networkStateEntryFactory;

  public ServiceFactory3 mainActivityEntryFactory;

  public Provider applicationBindingProvider;

  public PairFactory applicationBindingPairFactory;

  public ServiceFactory3 activityInitEntryFactory;

  public Provider updateLocalDataSourceProvider;

  public Provider updateEntryProvider;

  public Provider appStateProvider;

  public ServiceFactory3 appStateEntryFactory;

  public ServiceFactory3 mockApiEntryFactory;

  public ServiceFactory3 connectivityEntryFactory;

  public ServiceFactory3 messageReceiverEntryFactory;

  public ListOperationHolder initializerSet;

  public Provider initializerRunnerProvider;

  public Provider defaultReaderProvider;

  public Provider allPushesHandlerProvider;

  public Provider firstLoseDemoHandlerProvider;

  public Provider firstLoseRealHandlerProvider;

  public Provider firstPlatformEnterHandlerProvider;

  public Provider firstStartDemoHandlerProvider;

  public Provider firstWinDemoHandlerProvider;

  public Provider firstWinRealHandlerProvider;

  public Provider ftdHandlerProvider;

  public Provider newRegistrationHandlerProvider;

  public Provider reRegistrationHandlerProvider;

  public Provider noReRegistrationHandlerProvider;

  public Provider noReregZeroDayHandlerProvider;

  public Provider noVerificationHandlerProvider;

  public Provider remoteConfigProvider;

  public Provider configSourceProvider;

  public ModuleBinding configModuleBinding;

  public ComponentProvider googleConfigProvider;

  public Provider huaweiConfigProvider;

  public Provider hmsConfigSourceProvider;

  public Provider configStoreProvider;

  public ServiceFactory2 hmsConfigSourceHolderFactory;

  public Provider applicationsProvider;

  public Provider pushNotificationConfigProvider;

  public ServiceFactory configServiceFactory;

  public ScopeKey constructorScopeKey;

  public Provider brandConfigProvider;

  public Provider layoutConfigProvider;

  public Provider configModuleProvider;

  public Provider themeConfigProvider;

  public Provider themeTypeHolderProvider;

  public Provider localeConfigProvider;

  public Provider regionConfigProvider;

  public Provider localeModuleProvider;

  public IndexedProvider gameIndexedProvider;

  public Provider gameConfigProvider;

  public Provider lobbyConfigProvider;

  public Provider gameModuleProvider;

  public Provider menuConfigProvider;

  public Provider navigationConfigProvider;

  public Provider menuModuleProvider;

  public SwitchedSupplier noRetentionFirstDayHandlerFactory;

  public SwitchedSupplier noStartDemoFirstHourHandlerFactory;

  public SwitchedSupplier noStartDemoZeroDayHandlerFactory;

  public SwitchedSupplier noWinDemoFirstHourHandlerFactory;

  public SwitchedSupplier noVerificationScreenFirstDayHandlerFactory;

  public SwitchedSupplier noVerificationScreenZeroDayHandlerFactory;

  public SwitchedSupplier noWinDemoAfterLoseHandlerFactory;

  public SwitchedSupplier noWinDemoZeroDayHandlerFactory;

  public SwitchedSupplier noStdZeroDayHandlerFactory;

  public SwitchedSupplier noStdFirstDayHandlerFactory;

  public SwitchedSupplier noStdThirdDayHandlerFactory;

  public SwitchedSupplier noFtdZeroDayHandlerFactory;

  public SwitchedSupplier noFtdFirstDayHandlerFactory;

  public SwitchedSupplier noFtdThirdDayHandlerFactory;

  public SwitchingProvider pushExperimentProvider;

  public Provider pushSchedulerProvider;

  public Provider googlePlayModuleProvider;

  public Provider appScopeInstanceProvider;

  public Provider mockApiFeaturesProvider;

  public ScopeKey mockApiScopeKey;

  // The app data's HTTP data source (QuintetFactory 5's AppHttpDataSource).
  public Provider appHttpDataSourceProvider;

  public Provider trackerProvider;

  public Provider errorHandlerProvider;

  public Provider applicationServiceProvider;

  public Provider settingsProvider;

  public Provider activityElementProvider;

  public Provider updateScopeProvider;

  public ServiceFactory printingServiceFactory;

  public Provider printingScopeProvider;

  public Provider updateModuleProvider;

  public Provider playServicesModuleProvider;

  public Provider activityServiceModuleProvider;

  public Provider mockApiModuleProvider;

  public ServiceFactory fcmServiceFactory;

  public Provider pushModuleProvider;

  public ServiceFactory googlePlayServiceFactory;

  public Provider fcmComponentProvider;

  public Provider googlePlayComponentProvider;

  public Provider sizeResolverComponentProvider;

  public Provider buildModeModuleProvider;

  public Provider installedAppsScopeProvider;

  public Provider installedAppsModuleProvider;

  public QuartetFactory fcmTokenFactory;

  public Provider startupModulesProvider;

  public Provider applicationHolderProvider;

  public Provider applicationInstanceProvider;

  public ContextHolderB applicationContextHolder;

  public Provider applicationScopeKeyProvider;

  public Provider applicationStateHolderProvider;

  public Provider sharedInstanceProvider;

  public ServiceFactory2 preferencesFactory;

  public ServiceFactory2 cacheFactory;

  public ServiceFactory2 databaseFactory;

  public ServiceFactory2 sessionFactory;

  public ServiceFactory2 profileFactory;

  public ServiceFactory2 accountFactory;

  public ServiceFactory2 balanceFactory;

  public ServiceFactory2 walletFactory;

  public ServiceFactory2 historyFactory;

  public ServiceFactory2 favoritesFactory;

  public ServiceFactory2 notificationsFactory;

  public ServiceFactory2 bonusesFactory;

  // The bindings read outside the constructor (the main activity's component, the push handlers),
  // set by initializeRemaining.
  public Provider couponProvider;

  public Provider<com.api.feature.analytics.reporters.ReporterApi> reporterProvider;

  public Provider accountModeSelectionUseCaseProvider;

  public Provider currencySignProvider;

  public Provider connectionStatusProvider;

  public Provider experimentsProvider;

  public Provider eventsFlowsProvider;

  public Provider selectedAccountProvider;

  public Provider showAlertDialogUseCaseProvider;

  public Provider getUserUseCaseProvider;



  /**
   * Builds the whole graph in dependency order and ends by calling initializeRemaining. That call
   * comes last so it sees every field assigned here. featureConfig feeds every ScenarioProvider.
   * extraFeatureConfig is only passed on to initializeRemaining.
   */
  public AppComponent(
      ApplicationContextHolder contextHolder1,
      ConfigProvider configProvider,
      Logger logger,
      ExperimentsModule featureConfig,
      ExperimentsModule extraFeatureConfig) {

    // Local rather than a field, because only the service provider below uses it.
    Provider serviceSource =
        Providers.scoped(ServiceFactories.SERVICE_SOURCE);

    this.appScope = new ContextHolderBinding(contextHolder1, 1);

    // Must follow the appScope and contextProvider assignments, since both are read here.
    // applicationProvider is derived from it and feeds a large share of the bindings below.
    Provider serviceProvider =
        Providers.scoped(
          new ServiceProvider(
            contextHolder1,
            this.contextProvider,
            serviceSource,
            this.appScope,
            0
          )
        );

    // Many bindings below depend on this one, so it has to be assigned this early.
    this.applicationProvider =
        Providers.scoped(
          new DataStoreBinding(serviceProvider, 0)
        );

    this.activityProviderSource =
        Providers.scoped(
          ActivityFactories.ACTIVITY_SOURCE
        );

    // Used by injectWebSocketService. Its inputs, appScope and activityProviderSource, are both
    // assigned just above.
    this.socketManagerProvider =
        Providers.scoped(
          new AppFeaturesProvider(
            this.appScope,
            this.activityProviderSource,
            27
          )
        );

    this.httpInfoRegistryProvider =
        Providers.scoped(
          new ServiceFactory(
            this.applicationProvider,
            12
          )
        );

    // Built on the HTTP info registry, so that assignment must stay above. Most bindings after
    // this point take mainActivityProvider as an input.
    // The app's data (the built AppDataRepository, which merges the first commit's token holder,
    // once over the ssid preference of the HTTP info registry, with its app-data store, ScopeKey 10
    // over the HTTP data source): ServiceFactory2 29 builds it over QuintetFactory 5's
    // AppHttpDataSource (appHttpDataSourceProvider), read when the repository is first asked for,
    // since that binding is built further down. The data source's API client reads this
    // repository back through the header interceptor, which the clients take lazily
    // (headerInterceptorProvider).
    this.mainActivityProvider =
        Providers.scoped(
          new ServiceFactory2(
            () -> this.appHttpDataSourceProvider.get(), 29
          )
        );

    this.navigationGraphBuilderProvider =
        Providers.scoped(
          new ModuleBinding(logger, 0)
        );

    this.appDataCheckerProvider =
        Providers.scoped(
          new ContextHolderB(
            this.mainActivityProvider, 17
          )
        );

    // Held without the Providers.scoped wrapper, unlike its neighbours. Its inputs,
    // mainActivityProvider and appDataCheckerProvider, must both already be set.
    this.appFeaturesFactory =
      new AppFeaturesProvider(
        this.mainActivityProvider, this.appDataCheckerProvider, 5);

    this.textReaderProvider =
        Providers.scoped(
          TextReaders.READER
        );

    // The app's language list (the languages in the order the screens offer them).
    this.bidiWrapperProvider =
        Providers.scoped(
          SupportedEventsProvider::new
        );

    // The app's version (the analytics reporter's and the HTTP data sources' version input), read
    // from the application context's package info.
    this.mockApiDataSourceProvider =
        Providers.scoped(
          () -> new ApplicationVersionProvider((android.content.Context) this.appScope.get())
        );

    // Needs six providers assigned above, including configProvider from the caller. Later bindings
    // reuse it: the scope key, the file system, the device data repository and the config module.
    this.configModuleFactory =
      new ModuleFactory(
        configProvider,
        this.textReaderProvider,
        this.bidiWrapperProvider,
        this.appDataCheckerProvider,
        this.mainActivityProvider,
        this.mockApiDataSourceProvider
      );

    // The header interceptor (ModuleFactory 29), one for the app, handed to the HTTP and socket
    // clients lazily: it reads the app's data (mainActivityProvider), whose HTTP data source is
    // built on those clients, so it is built at the first request rather than with the clients.
    Provider headerInterceptor = Providers.scoped(this.configModuleFactory);
    this.headerInterceptorProvider =
        Providers.scoped(
          () -> (okhttp3.Interceptor) chain -> ((okhttp3.Interceptor) headerInterceptor.get()).intercept(chain)
        );

    // Many later modules take this as an input, so it must stay ahead of the update checker and
    // every QuintetFactory that lists it.
    this.scopeKeyProvider =
        Providers.scoped(
          new ScopeKey(this.headerInterceptorProvider, TextReaders.READER_BINDING, 9)
        );

    this.lottieRegistryProvider =
        Providers.scoped(
          SocketFactories.READY_TO_START
        );

    this.appFeaturesHolder =
      new ContextHolderB(this.appFeaturesFactory, 18);

    // This and its wrapper are locals. Their only consumer is the update checker interactor below.
    Provider deviceInfoInitializerProvider =
        Providers.scoped(
          new ContextHolderB(this.scopeKeyProvider, 19)
        );

    Provider deviceInfoInitializerWrapper =
      Providers.scoped(
        new ContextHolderB(deviceInfoInitializerProvider, 22));

    // Takes seven inputs from above, including the two local initializer providers. The order of
    // arguments follows the constructor of CompoundFactory and must match it.
    this.updateCheckerInteractorProvider =
        Providers.scoped(
          new CompoundFactory(
            this.mainActivityProvider,
            this.navigationGraphBuilderProvider,
            this.appFeaturesFactory,
            this.scopeKeyProvider,
            this.lottieRegistryProvider,
            this.appFeaturesHolder,
            deviceInfoInitializerWrapper,
            12)
        );

    // Scoped wrapper around the update checker. injectWebSocketService resolves it on every
    // injection.
    this.initializeExecutorUseCaseProvider =
      Providers.scoped(
        new ServiceFactory(this.updateCheckerInteractorProvider, 7));

    // The analytics client over the application context (appScope), sending to the collector the
    // settings name (NisyHost).
    this.socketEventClientProvider =
      Providers.scoped(
        new NisyReporterProvider(this.appScope));

    this.sizeResolverProvider =
        Providers.scoped(
          AnalyticsFactories.CONFIG_EVENTS
        );

    // Several later bindings share this one, including the entry factories, every ScenarioProvider
    // and the host injector.
    this.networkInfoProvider =
      Providers.scoped(
        new AppFeaturesProvider(this.appScope, this.mockApiDataSourceProvider, 24));

    this.hostInjectorProvider =
      Providers.scoped(
        new ServiceFactory(this.networkInfoProvider, 26));

    this.networkErrorsBridgeProvider =
      Providers.scoped(
        new ServiceFactory(this.applicationProvider, 25));

    // This is a fresh ContextHolderBinding built with 0, not the appScope field built with 1.
    this.mapiSocketConfigDataSourceProvider =
        Providers.scoped(
          new ContextHolderBinding(contextHolder1, 0)
        );

    // The HTTP feature takes six providers, all assigned above. Many later modules and every
    // ScenarioProvider receive it.
    this.httpFeatureProvider = Providers.scoped(
      new ModuleFactory(
        this.socketEventClientProvider,
        this.sizeResolverProvider,
        this.hostInjectorProvider,
        this.networkErrorsBridgeProvider,
        this.mapiSocketConfigDataSourceProvider,
        this.mockApiDataSourceProvider,
        2)
    );

    // Held without the scoped wrapper. It shares applicationProvider with other ServiceFactory
    // instances; only the trailing 3 differs.
    this.serviceFactory =
      new ServiceFactory(this.applicationProvider, 3);

    // The file system and the versions provider take the same arguments. Only the trailing number,
    // 1 here and 0 there, separates them.
    this.fileSystemProvider =
      Providers.scoped(
        new ApiServiceProvider(
          logger, this.headerInterceptorProvider, 1
        )
      );

    this.deviceDataRepositoryProvider =
      Providers.scoped(
        new RetrofitProvider(
          configProvider, this.headerInterceptorProvider, 1
        )
      );

    this.deviceInformationProvider =
        Providers.scoped(
          new ContextHolderB(this.mainActivityProvider, 21)
        );

    this.installedApplicationsProvider =
        Providers.scoped(
          SocketFactories.REQUEST_IDS
        );

    // This field is unscoped, while deviceModule below is scoped. Both use the device repository,
    // device information and file system providers.
    this.deviceModuleFactory =
        new ModuleFactory(
          this.fileSystemProvider,
          this.deviceDataRepositoryProvider,
          this.deviceInformationProvider,
          this.updateCheckerInteractorProvider,
          this.scopeKeyProvider,
          this.installedApplicationsProvider,
          21
        );

    this.versionsProvider =
        Providers.scoped(
          new ApiServiceProvider(
            logger, this.headerInterceptorProvider, 0
          )
        );

    // Factories of the platform errors known to the backend.
    ListOperationBuilder platformErrors = ListOperationHolder.builder(5);
    EmailCannotBeUsed_Factory factory = EmailCannotBeUsed_Factory.getInstance();
    List platformErrorFactories = platformErrors.providers;
    platformErrorFactories.add(factory);
    platformErrorFactories.add(PlatformRestrictedCountry_Factory.getInstance());
    platformErrorFactories.add(RestrictedCountry_Factory.getInstance());
    platformErrorFactories.add(EmailAlreadyRegistered_Factory.getInstance());
    platformErrorFactories.add(UserNotRegistered_Factory.getInstance());
    // Built before platformErrorsHolder, which wraps the resulting set. Several later bindings
    // take that holder, so this block must stay ahead of the device module, the Google Play
    // provider and the FCM sources.
    ListOperationHolder platformErrorSet = platformErrors.build();

    this.platformErrorsHolder =
        new ContextHolderB(platformErrorSet, 20);

    // Local. Its only consumer is the Google Play provider next.
    Provider deviceModule =
        Providers.scoped(
          new QuintetFactory(
            this.deviceDataRepositoryProvider,
            this.deviceInformationProvider,
            this.versionsProvider,
            this.platformErrorsHolder,
            this.fileSystemProvider, 6
          )
        );

    // The build mode provider, the Google Play module, the push module and the Google Play
    // services all take this as an input.
    this.googlePlayProvider =
        Providers.scoped(
          new QuartetFactory(
            this.deviceModuleFactory,
            deviceModule,
            this.platformErrorsHolder,
            this.mainActivityProvider, 11)
        );

    this.applicationBuildModeProvider =
        Providers.scoped(
          new ComponentProvider(
            this.mainActivityProvider,
            this.serviceFactory,
            this.googlePlayProvider, 3
          )
        );

    this.verificationReminderProvider =
        Providers.scoped(
          ReminderFactories.REMINDER
        );

    // Local. Its only consumer is the application info local source.
    Provider applicationInstance =
        Providers.scoped(
          new ServiceFactory2(
            this.applicationProvider, 7
          )
        );

    this.applicationInfoHolder =
      new ContextHolderB(this.applicationProvider, 6);

    this.applicationInfoLocalSourceProvider =
      Providers.scoped(
        new SwitchingProvider(
          this.httpFeatureProvider,
          this.hostInjectorProvider,
          applicationInstance,
          this.applicationInfoHolder, 4)
      );

    // Held unscoped. It feeds the lifecycle entry factory, which the initializer runner receives
    // directly rather than through the initializer set.
    this.lifecycleFeaturesFactory =
      new AppFeaturesProvider(
        LifecycleFactories.FEATURES, this.mainActivityProvider, 6);

    this.lifecycleEntryFactory =
      new ServiceFactory3(lifecycleFeaturesFactory, 10);

    this.lifecycleProvider =
      Providers.scoped(
        LifecycleFactories.LIFECYCLE
      );

    this.constructorHolderProvider =
        Providers.scoped(
          new ContextHolderB(this.applicationProvider, 12)
        );

    this.fcmConfigSourceProvider =
        Providers.scoped(
          new ServiceFactory(this.applicationProvider, 10)
        );

    // A QuintetFactory wrapped in a ScopeKey together with the platform errors holder. Every
    // provider it reads is assigned above.
    this.fcmTokenRefreshDataSourceProvider =
        Providers.scoped(
          new ScopeKey(
            new QuintetFactory(
              this.fileSystemProvider,
              this.deviceDataRepositoryProvider,
              this.deviceInformationProvider,
              this.scopeKeyProvider,
              this.updateCheckerInteractorProvider, 7
            ), this.platformErrorsHolder, 11)
        );

    this.fcmTokenRepositoryProvider =
        Providers.scoped(
          new SwitchingProvider(
            this.mainActivityProvider,
            this.constructorHolderProvider,
            this.fcmConfigSourceProvider,
            this.fcmTokenRefreshDataSourceProvider, 7)
        );

    // Unscoped, and it is the first entry added to the initializer list below.
    this.fcmScopeKey =
      new ScopeKey(this.mainActivityProvider, this.fcmTokenRepositoryProvider, 27);

    this.storageProvider =
        Providers.scoped(
          new ServiceFactory3(
            this.applicationProvider, 29
          )
        );

    this.storageElementFactory =
      new ElementFactory(this.storageProvider, 5);

    this.activityEntryFactory =
      new ServiceFactory3(
        this.mainActivityProvider, 13
      );

    this.networkInfoEntryFactory =
      new ServiceFactory3(
        this.networkInfoProvider, 14
      );

    this.appScopeEntryFactory =
      new ServiceFactory3(
        this.appScope, 15
      );

    this.bidiWrapperEntryFactory =
      new ServiceFactory3(
        this.bidiWrapperProvider, 17
      );

    // The push token's provider (FcmTokenProvider) is created inline and kept only inside this
    // entry factory.
    this.memberSignatureEntryFactory =
      new ServiceFactory3(
        Providers.scoped(
          FcmTokenProvider::new
        ), 19
      );

    this.applicationInfoEntryFactory =
      new ServiceFactory3(this.applicationInfoHolder, 20);

    this.appScopePairFactory =
      new PairFactory(
        this.mainActivityProvider, this.appScope, 28);

    // Built from the same appScope as appScopeEntryFactory. Only the trailing number, 22 versus
    // 15, separates the two.
    this.scopeInitEntryFactory =
      new ServiceFactory3(
        this.appScope, 22);

    this.activityServiceProvider =
        Providers.scoped(
          new ServiceFactory(this.mainActivityProvider, 16)
        );

    this.activityServiceEntryFactory =
      new ServiceFactory3(this.activityServiceProvider, 24);

    // This one and connectivityEntryFactory wrap the same networkInfoProvider as
    // networkInfoEntryFactory. Each is added to the initializer list as its own entry.
    this.networkStateEntryFactory =
      new ServiceFactory3(this.networkInfoProvider, 25);

    this.mainActivityEntryFactory =
      new ServiceFactory3(this.mainActivityProvider, 26);

    this.applicationBindingProvider =
        Providers.scoped(
          new DataStoreBinding(
            this.applicationProvider, 28
          )
        );

    this.applicationBindingPairFactory =
      new PairFactory(this.mainActivityProvider, this.applicationBindingProvider, 29);

    this.activityInitEntryFactory =
        new ServiceFactory3(
          this.mainActivityProvider, 21
        );

    this.updateLocalDataSourceProvider =
        Providers.scoped(
          UpdateFactories.LOCAL_SOURCE
        );

    this.updateEntryProvider =
        Providers.scoped(
          new ServiceFactory3(
            this.updateLocalDataSourceProvider, 18
          )
        );

    this.appStateProvider =
        Providers.scoped(
          new TripletFactory(
            this.mainActivityProvider,
            this.bidiWrapperProvider,
            this.appScope, 13
          )
        );

    this.appStateEntryFactory =
      new ServiceFactory3(this.appStateProvider, 23);

    this.mockApiEntryFactory =
      new ServiceFactory3(
        this.mockApiDataSourceProvider, 16);

    this.connectivityEntryFactory =
      new ServiceFactory3(this.networkInfoProvider, 27);

    this.messageReceiverEntryFactory =
      new ServiceFactory3(
        this.mainActivityProvider, 12);

    // Entries run by the startup initializer.
    ListOperationBuilder initializers = ListOperationHolder.builder(21);
    List initializerFactories = initializers.providers;
    initializerFactories.add(this.fcmScopeKey);
    initializerFactories.add(this.storageElementFactory);
    initializerFactories.add(this.activityEntryFactory);
    initializerFactories.add(this.networkInfoEntryFactory);
    initializerFactories.add(this.appScopeEntryFactory);
    initializerFactories.add(this.bidiWrapperEntryFactory);
    initializerFactories.add(this.memberSignatureEntryFactory);
    initializerFactories.add(this.applicationInfoEntryFactory);
    initializerFactories.add(this.appScopePairFactory);
    initializerFactories.add(this.scopeInitEntryFactory);
    initializerFactories.add(this.activityServiceEntryFactory);
    initializerFactories.add(this.networkStateEntryFactory);
    initializerFactories.add(this.mainActivityEntryFactory);
    initializerFactories.add(this.applicationBindingPairFactory);
    initializerFactories.add(this.activityInitEntryFactory);
    initializerFactories.add(InitializerEntries.DEFAULT_ENTRY);
    initializerFactories.add(this.updateEntryProvider);
    initializerFactories.add(this.appStateEntryFactory);
    initializerFactories.add(this.mockApiEntryFactory);
    initializerFactories.add(this.connectivityEntryFactory);
    initializerFactories.add(this.messageReceiverEntryFactory);
    // Must be built before the initializer runner, which takes this set as an input.
    this.initializerSet = initializers.build();

    Provider initializerHolder =
        Providers.scoped(
          new ContextHolderB(this.applicationProvider, 5)
        );

    // Combines the lifecycle entry factory, the lifecycle provider, the initializer set, a local
    // holder and the main activity. Every one of them must be assigned above.
    this.initializerRunnerProvider =
        Providers.scoped(
          new CompositeFactory(
            this.lifecycleEntryFactory,
            this.lifecycleProvider,
            this.initializerSet,
            initializerHolder,
            this.mainActivityProvider, 29)
        );

    this.defaultReaderProvider =
        Providers.scoped(
          AppsFlyerFactories.DEVICE_ID
        );

    // These handlers share applicationProvider. The trailing number is the only argument that
    // differs between them, so each number must stay unique to its handler.
    this.allPushesHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 3));

    this.firstLoseDemoHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 4));

    this.firstLoseRealHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 5));

    this.firstPlatformEnterHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 6));

    this.firstStartDemoHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 7));

    this.firstWinDemoHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 8));

    this.firstWinRealHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 9));

    this.ftdHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 10));

    this.newRegistrationHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 11));

    this.reRegistrationHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 29));

    this.noReRegistrationHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 16));

    this.noReregZeroDayHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 15));

    this.noVerificationHandlerProvider =
        Providers.scoped(new SwitchedSupplier(this.applicationProvider, 24));

    this.remoteConfigProvider =
        Providers.scoped(ContextFactories.REMOTE_CONFIG);

    this.configSourceProvider =
        Providers.scoped(ConfigSources.DEFAULT_SOURCE);

    // Local and unscoped. It takes the same configProvider and config module as
    // deviceDataRepositoryProvider; only the trailing number, 0 versus 1, differs.
    RetrofitProvider configModule =
      new RetrofitProvider(configProvider, this.headerInterceptorProvider, 0);

    this.configModuleBinding = new ModuleBinding(configProvider, 2);

    // Unscoped. Every ScenarioProvider below receives it, so it must be assigned before the first of
    // them.
    this.googleConfigProvider =
      new ComponentProvider(configModule, this.configModuleBinding, this.platformErrorsHolder, 4);

    // All ScenarioProvider bindings in this constructor take the same seven inputs. Only the
    // trailing number differs, so each must stay unique.
    this.huaweiConfigProvider =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 9)
        );

    this.hmsConfigSourceProvider =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 7)
        );

    Provider storeConfig =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 8)
        );

    // Takes the huawei and hms providers and the local storeConfig. All three must be built first.
    this.configStoreProvider =
        Providers.scoped(
          new CompositeFactory(
            this.configSourceProvider,
            this.mainActivityProvider,
            this.huaweiConfigProvider,
            this.hmsConfigSourceProvider,
            storeConfig, 8)
        );

    this.hmsConfigSourceHolderFactory =
      new ServiceFactory2(this.applicationProvider, 6);

    this.applicationsProvider =
        Providers.scoped(
          new ServiceFactory2(this.applicationProvider, 4)
        );

    // Local. Its only consumer is the push notification config provider next.
    Provider pushNotificationConfig =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 10)
        );

    this.pushNotificationConfigProvider =
        Providers.scoped(
          new SwitchingProvider(
            this.hmsConfigSourceHolderFactory,
            this.applicationsProvider,
            this.mainActivityProvider,
            pushNotificationConfig, 14)
        );

    this.configServiceFactory =
      new ServiceFactory(this.applicationProvider, 4);

    this.constructorScopeKey =
      new ScopeKey(this.mainActivityProvider, this.constructorHolderProvider, 29);

    this.brandConfigProvider =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 17)
        );

    this.layoutConfigProvider =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 15)
        );

    Provider moduleConfig =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 16)
        );

    this.configModuleProvider =
        Providers.scoped(
          new ModuleFactory(
            this.configServiceFactory,
            this.mainActivityProvider,
            this.constructorScopeKey,
            this.brandConfigProvider,
            this.layoutConfigProvider,
            moduleConfig, 4)
        );

    this.themeConfigProvider =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 26)
        );

    Provider themeTypeConfig =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 14)
        );

    this.themeTypeHolderProvider =
        Providers.scoped(
          new ComponentProvider(
            this.configSourceProvider,
            this.themeConfigProvider,
            themeTypeConfig, 13)
        );

    this.localeConfigProvider =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 22)
        );

    this.regionConfigProvider =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 23)
        );

    Provider localeModuleConfig =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 21)
        );

    this.localeModuleProvider =
        Providers.scoped(
          new SwitchingProvider(
            this.configSourceProvider,
            this.localeConfigProvider,
            this.regionConfigProvider,
            localeModuleConfig, 15)
        );

    // Unscoped. The game module receives it as an input.
    this.gameIndexedProvider =
      new IndexedProvider(this.applicationProvider, 29);

    this.gameConfigProvider =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 20)
        );

    this.lobbyConfigProvider =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 19)
        );

    Provider gameModuleConfig =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 18)
        );

    // Its inputs include hmsConfigSourceHolderFactory, which was assigned earlier for the push
    // notification config. It must stay above this call.
    this.gameModuleProvider =
        Providers.scoped(
          new CompoundFactory(
            this.hmsConfigSourceHolderFactory,
            this.mainActivityProvider,
            this.gameIndexedProvider,
            this.gameConfigProvider,
            this.lobbyConfigProvider,
            gameModuleConfig,
            VerificationFactories.BANNER, 2)
        );

    this.menuConfigProvider =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 11)
        );

    this.navigationConfigProvider =
        Providers.scoped(
          new ScenarioProvider(
            featureConfig,
            this.appScope,
            this.networkInfoProvider,
            this.updateLocalDataSourceProvider,
            this.googleConfigProvider,
            this.httpFeatureProvider,
            this.remoteConfigProvider, 13)
        );

    this.menuModuleProvider =
        Providers.scoped(
          new ComponentProvider(
            this.mainActivityProvider,
            this.menuConfigProvider,
            this.navigationConfigProvider, 12)
        );

    // Unlike the handlers above, these are held unscoped, and they go into the experiment map as
    // they are.
    this.noRetentionFirstDayHandlerFactory = new SwitchedSupplier(this.applicationProvider, 17);
    this.noStartDemoFirstHourHandlerFactory = new SwitchedSupplier(this.applicationProvider, 18);
    this.noStartDemoZeroDayHandlerFactory = new SwitchedSupplier(this.applicationProvider, 19);
    this.noWinDemoFirstHourHandlerFactory = new SwitchedSupplier(this.applicationProvider, 27);
    this.noVerificationScreenFirstDayHandlerFactory = new SwitchedSupplier(this.applicationProvider, 23);
    this.noVerificationScreenZeroDayHandlerFactory = new SwitchedSupplier(this.applicationProvider, 25);
    this.noWinDemoAfterLoseHandlerFactory = new SwitchedSupplier(this.applicationProvider, 26);
    this.noWinDemoZeroDayHandlerFactory = new SwitchedSupplier(this.applicationProvider, 28);
    this.noStdZeroDayHandlerFactory = new SwitchedSupplier(this.applicationProvider, 22);
    this.noStdFirstDayHandlerFactory = new SwitchedSupplier(this.applicationProvider, 20);
    this.noStdThirdDayHandlerFactory = new SwitchedSupplier(this.applicationProvider, 21);
    this.noFtdZeroDayHandlerFactory = new SwitchedSupplier(this.applicationProvider, 14);
    this.noFtdFirstDayHandlerFactory = new SwitchedSupplier(this.applicationProvider, 12);
    this.noFtdThirdDayHandlerFactory = new SwitchedSupplier(this.applicationProvider, 13);

    // Push handlers keyed by their A/B push experiment.
    ProviderMapBuilder builderWithExpectedSize =
      ProviderMapFactory.builder(27);

    builderWithExpectedSize.put(
      AbPushExperiment.ALL_PUSHES,
      this.allPushesHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.FIRST_LOSE_DEMO,
      this.firstLoseDemoHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.FIRST_LOSE_REAL,
      this.firstLoseRealHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.FIRST_PLATFORM_ENTER,
      this.firstPlatformEnterHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.FIRST_START_DEMO,
      this.firstStartDemoHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.FIRST_WIN_DEMO,
      this.firstWinDemoHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.FIRST_WIN_REAL,
      this.firstWinRealHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.FTD,
      this.ftdHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.NEW_REGISTRATION,
      this.newRegistrationHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.RE_REGISTRATION,
      this.reRegistrationHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_RE_REGISTRATION,
      this.noReRegistrationHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_REREG_ZERO_DAY,
      this.noReregZeroDayHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_VERIFICATION,
      this.noVerificationHandlerProvider);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_RETENTION_FIRST_DAY,
      this.noRetentionFirstDayHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_START_DEMO_FIRST_HOUR,
      this.noStartDemoFirstHourHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_START_DEMO_ZERO_DAY,
      this.noStartDemoZeroDayHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_WIN_DEMO_FIRST_HOUR,
      this.noWinDemoFirstHourHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_VERIFICATION_SCREEN_FIRST_DAY,
      this.noVerificationScreenFirstDayHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_VERIFICATION_SCREEN_ZERO_DAY,
      this.noVerificationScreenZeroDayHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_WIN_DEMO_AFTER_LOSE,
      this.noWinDemoAfterLoseHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_WIN_DEMO_ZERO_DAY,
      this.noWinDemoZeroDayHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_STD_ZERO_DAY,
      this.noStdZeroDayHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_STD_FIRST_DAY,
      this.noStdFirstDayHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_STD_THIRD_DAY,
      this.noStdThirdDayHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_FTD_ZERO_DAY,
      this.noFtdZeroDayHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_FTD_FIRST_DAY,
      this.noFtdFirstDayHandlerFactory);

    builderWithExpectedSize.put(
      AbPushExperiment.NO_FTD_THIRD_DAY,
      this.noFtdThirdDayHandlerFactory);

    // Takes the finished map, so it must come after the last put. The map is cast to LinkedHashMap
    // here, and the cast throws a ClassCastException if the builder holds any other map type.
    this.pushExperimentProvider =
      new SwitchingProvider(
        new ProviderMapFactory(
          (LinkedHashMap) builderWithExpectedSize.map),
        this.httpFeatureProvider,
        this.updateLocalDataSourceProvider,
        this.remoteConfigProvider, 16);

    this.pushSchedulerProvider =
        Providers.scoped(
          new ComponentProvider(
            this.httpFeatureProvider,
            new IndexedProvider(
              this.applicationProvider, 17
            ), this.appScope, 18)
        );

    Provider socketEvents =
        Providers.scoped(
          AppsFlyerFactories.CONVERSION_DATA
        );

    this.googlePlayModuleProvider =
        Providers.scoped(
          new SwitchingProvider(
            this.appScope,
            this.googlePlayProvider,
            this.defaultReaderProvider,
            socketEvents, 8)
        );

    this.appScopeInstanceProvider =
        Providers.scoped(
          new ServiceFactory2(
            this.appScope, 28
          )
        );

    this.mockApiFeaturesProvider =
        Providers.scoped(
          new AppFeaturesProvider(
            this.appScopeInstanceProvider,
            this.mockApiDataSourceProvider, 4)
        );

    // The app data's HTTP data source, one for the app: the app's data (mainActivityProvider) is
    // built over it.
    this.appHttpDataSourceProvider =
        Providers.scoped(
          new QuintetFactory(
            this.fileSystemProvider,
            this.mockApiFeaturesProvider,
            this.updateCheckerInteractorProvider,
            this.scopeKeyProvider,
            this.platformErrorsHolder, 5));

    // The platform errors holder is passed twice: once inside the QuintetFactory and once to the
    // ScopeKey.
    this.mockApiScopeKey =
      new ScopeKey(
        this.appHttpDataSourceProvider, this.platformErrorsHolder, 10);

    this.trackerProvider =
        Providers.scoped(
          TrackingFactories.TRACKER
        );

    this.errorHandlerProvider =
        Providers.scoped(
          ErrorFactories.HANDLER
        );

    this.applicationServiceProvider =
        Providers.scoped(
          new ServiceFactory(
            this.applicationProvider, 8
          )
        );

    this.settingsProvider =
        Providers.scoped(
          SettingsFactories.SETTINGS
        );

    this.activityElementProvider =
        Providers.scoped(
          new ElementFactory(
            this.mainActivityProvider, 0
          )
        );

    // The inner ScopeKey is created inline and only this provider keeps it.
    this.updateScopeProvider =
      Providers.scoped(
        new TripletFactory(
          new ScopeKey(
            this.updateCheckerInteractorProvider, this.scopeKeyProvider, 8
          ), this.configModuleBinding, this.platformErrorsHolder, 14));

    // Unscoped and built from appScope. Its only consumer is the printing scope provider next.
    this.printingServiceFactory =
      new ServiceFactory(this.appScope, 1);

    this.printingScopeProvider =
      Providers.scoped(
        new ScopeKey(this.mainActivityProvider, this.printingServiceFactory, 7)
      );

    this.updateModuleProvider =
      Providers.scoped(
        new QuartetFactory(
          this.mainActivityProvider,
          this.httpFeatureProvider,
          this.updateScopeProvider,
          this.printingScopeProvider, 12)
      );

    this.playServicesModuleProvider =
        Providers.scoped(
          new ModuleFactory(
            this.mainActivityProvider,
            this.googlePlayProvider,
            // The subscriber's currencies: the loader over the currency repository (ScopeKey 11),
            // currencyFetcherProvider, assigned further down; read when the subscriber is built.
            () -> this.currencyFetcherProvider.get(),
            this.updateScopeProvider,
            this.fcmTokenRepositoryProvider,
            // The bet limits' use case over the app's data and the currencies' loader (QuartetFactory
            // 13, assigned further down; read when the subscriber is built).
            () -> new GetBetMinMaxValuesUseCase(
              (AppDataRepository) this.mainActivityProvider.get(),
              (CurrencyInfoLoader) this.fcmTokenFactory.get()), 22)
        );

    this.activityServiceModuleProvider =
        Providers.scoped(
          new TripletFactory(
            this.mainActivityProvider,
            this.httpFeatureProvider,
            this.activityServiceProvider, 15)
        );

    this.mockApiModuleProvider =
        Providers.scoped(
          new ScopeKey(
            this.mainActivityProvider,
            this.mockApiScopeKey, 14)
        );

    // Shared by the push module and the build mode module.
    this.fcmServiceFactory =
      new ServiceFactory(this.fcmTokenRefreshDataSourceProvider, 2);

    this.pushModuleProvider =
        Providers.scoped(
          new ModuleFactory(
            this.mainActivityProvider,
            this.httpFeatureProvider,
            this.googlePlayProvider,
            this.pushExperimentProvider,
            this.configServiceFactory,
            this.fcmServiceFactory, 0)
        );

    this.googlePlayServiceFactory =
      new ServiceFactory(this.googlePlayProvider, 6);

    this.fcmComponentProvider =
        Providers.scoped(
          new ComponentProvider(
            this.mainActivityProvider,
            this.httpFeatureProvider,
            this.fcmTokenRepositoryProvider, 0)
        );

    this.googlePlayComponentProvider =
        Providers.scoped(
          new ComponentProvider(
            this.mainActivityProvider,
            this.googlePlayServiceFactory,
            this.fcmComponentProvider, 6)
        );

    this.sizeResolverComponentProvider =
        Providers.scoped(
          new ComponentProvider(
            this.mainActivityProvider,
            this.sizeResolverProvider,
            this.applicationServiceProvider, 5)
        );

    // Local. The other Google Play service factory has trailing number 6 and this one 11, so the
    // two are separate bindings.
    Provider googlePlayService =
        Providers.scoped(
          new ServiceFactory(this.googlePlayProvider, 11)
        );

    this.buildModeModuleProvider =
        Providers.scoped(
          new ModuleFactory(
            this.mainActivityProvider,
            this.applicationBuildModeProvider,
            this.httpFeatureProvider,
            googlePlayService,
            this.configServiceFactory,
            this.fcmServiceFactory, 1)
        );

    this.installedAppsScopeProvider =
        Providers.scoped(
          new ScopeKey(
            new QuintetFactory(
              this.updateCheckerInteractorProvider,
              this.scopeKeyProvider,
              this.mainActivityProvider,
              this.fileSystemProvider,
              this.installedApplicationsProvider, 8), this.platformErrorsHolder, 12)
        );

    this.installedAppsModuleProvider =
        Providers.scoped(
          new ScopeKey(this.httpFeatureProvider, this.installedAppsScopeProvider, 13)
        );

    // Unscoped. It is the last entry in the startup module list.
    this.fcmTokenFactory =
      new QuartetFactory(
        this.mainActivityProvider,
        this.googlePlayProvider,
        this.fcmTokenRefreshDataSourceProvider,
        this.fcmTokenRepositoryProvider, 13);

    // Modules created at startup.
    ListOperationBuilder startupModules = ListOperationHolder.builder(10);
    List startupModuleFactories = startupModules.providers;
    startupModuleFactories.add(this.updateModuleProvider);
    startupModuleFactories.add(this.playServicesModuleProvider);
    startupModuleFactories.add(this.activityServiceModuleProvider);
    startupModuleFactories.add(this.mockApiModuleProvider);
    startupModuleFactories.add(this.pushModuleProvider);
    startupModuleFactories.add(this.googlePlayComponentProvider);
    startupModuleFactories.add(this.sizeResolverComponentProvider);
    startupModuleFactories.add(this.buildModeModuleProvider);
    startupModuleFactories.add(this.installedAppsModuleProvider);
    startupModuleFactories.add(this.fcmTokenFactory);
    ListOperationHolder startupModuleSet = startupModules.build();

    // Must follow the build of startupModuleSet, which it takes as an input.
    this.startupModulesProvider =
        Providers.scoped(
          new TripletFactory(
            this.mainActivityProvider,
            startupModuleSet,
            this.lottieRegistryProvider, 12)
        );

    this.applicationHolderProvider =
        Providers.scoped(
          new ContextHolderB(
            this.applicationProvider, 10
          )
        );

    this.applicationInstanceProvider =
        Providers.scoped(
          new ServiceFactory2(this.applicationHolderProvider, 26)
        );

    this.applicationContextHolder =
      new ContextHolderB(this.applicationProvider, 8);

    this.applicationScopeKeyProvider =
        Providers.scoped(
          new ScopeKey(this.applicationInstanceProvider, this.applicationContextHolder, 28)
        );

    this.applicationStateHolderProvider =
        Providers.scoped(
          new ContextHolderB(this.applicationProvider, 13)
        );

    // Every ServiceFactory2 below wraps this one shared provider. Only the trailing number
    // separates them, so each must stay unique.
    Provider sharedInstance =
        Providers.scoped(
          new ServiceFactory2(
            this.applicationProvider, 14)
        );

    this.sharedInstanceProvider =
      sharedInstance;

    this.preferencesFactory =
        new ServiceFactory2(
          sharedInstance, 20);

    this.cacheFactory =
        new ServiceFactory2(
          sharedInstance, 16);

    this.databaseFactory =
        new ServiceFactory2(
          sharedInstance, 13);

    this.sessionFactory =
        new ServiceFactory2(
          sharedInstance, 18);

    this.profileFactory =
        new ServiceFactory2(
          sharedInstance, 17);

    this.accountFactory =
        new ServiceFactory2(
          sharedInstance, 9);

    this.balanceFactory =
        new ServiceFactory2(
          sharedInstance, 10);

    this.walletFactory =
        new ServiceFactory2(
          sharedInstance, 11);

    this.historyFactory =
        new ServiceFactory2(
          sharedInstance, 12);

    this.favoritesFactory =
        new ServiceFactory2(
          sharedInstance, 15);

    this.notificationsFactory =
        new ServiceFactory2(
          sharedInstance, 19);

    this.bonusesFactory =
        new ServiceFactory2(
          sharedInstance, 21);

    // The remaining bindings are set up by the next initializer.
    initializeRemaining(contextHolder1, featureConfig, extraFeatureConfig);
  }

  /**
   * The rest of the graph: the bindings the main activity's component (DependencyActivity) and the
   * push handlers read under their own names. Most of them are bindings the constructor has built
   * under other names, and hand out the same instance; the activity's lifecycle state and the
   * activity launcher's flow holder are built here.
   */
  private void initializeRemaining(
      ApplicationContextHolder contextHolder1,
      ExperimentsModule featureConfig,
      ExperimentsModule extraFeatureConfig) {

    // ServiceFactory2 29 (its default branch): the app's data repository.
    this.mainScreenProvider = this.mainActivityProvider;

    // The app's event flows, NoStartDemoExperimentScheduler's and NoWinDemoExperimentScheduler's
    // LoginFormState.
    this.loginFormStateProvider = this.configSourceProvider;

    // The Nisy client the analytics reporter (ModuleFactory 2) sends through.
    this.nisyReporterProvider = this.socketEventClientProvider;

    // AppFeaturesProvider 27: the notification manager the websocket service is injected with.
    this.robotNotificationManagerProvider = this.socketManagerProvider;

    // ModuleFactory 2: the analytics reporter.
    this.newPasswordTypeUseCaseProvider = this.httpFeatureProvider;
    this.reporterProvider = this.httpFeatureProvider;

    // The main activity's holder, the one the websocket service is injected with.
    this.appScopes = this.activityProviderSource;

    // ServiceFactory 8: the shown-once flag.
    this.scrollPadding = this.applicationServiceProvider;

    // DataStoreBinding 0: the preferences repository over the DataStore ServiceProvider 0 builds.
    this.preferencesRepositoryProvider = this.applicationProvider;

    // ServiceFactory2 4: the last session's start.
    this.lastSessionStartUseCaseProvider = this.applicationsProvider;

    // ComponentProvider 3: the coupon store the push handlers read.
    this.couponProvider = this.applicationBuildModeProvider;

    // ContextHolderB 12: the account mode selection (the currency info provider reads it as
    // AccountModeSelectionUseCase).
    this.accountModeSelectionUseCaseProvider = this.constructorHolderProvider;

    // SwitchingProvider 7: CurrencyInfoProvider, the app's CurrencySignProvider.
    this.currencySignProvider = this.fcmTokenRepositoryProvider;

    // ServiceFactory2 28: ConnectionStatusProvider over the application context.
    this.connectionStatusProvider = this.appScopeInstanceProvider;

    // The activity's lifecycle state, one for the app (MainActivity observes it).
    this.activityStateProvider = Providers.scoped(ActivityStateProvider::new);

    // The activity launcher's state flow.
    this.cosmosProvider = Providers.scoped(FlowHolder::new);

    // The experiments provider the push experiments' trackers read (UpdateFactories.LOCAL_SOURCE).
    this.experimentsProvider = this.updateLocalDataSourceProvider;

    // One each for the app: the activity's shown-fragment and loading flows, the "have an account?"
    // answer, the alert dialogs' requests, and the app language's flow over the preferences.
    this.eventsFlowsProvider = this.loginFormStateProvider;
    this.selectedAccountProvider = Providers.scoped(SelectedAccountProvider::new);
    this.showAlertDialogUseCaseProvider = Providers.scoped(ShowAlertDialogUseCase::new);

    // The current user over the user binding (QuartetFactory 11, read as UserRepository) and the
    // app's data repository.
    this.getUserUseCaseProvider =
        () -> new GetUserUseCase(
          (UserRepository) this.googlePlayProvider.get(), (AppDataRepository) this.mainActivityProvider.get());
    this.panelElement =
        Providers.scoped(
          () -> new AppLanguageUseCase(
            new AppLanguagePreference((PreferencesRepository) this.preferencesRepositoryProvider.get())));

    // The bindings the main activity's component reads (MainActivityComponent):
    // TripletFactory 13, the site's page addresses (AppUrls, the app's UrlsProvider).
    this.urlsProvider = this.appStateProvider;
    // ServiceFactory2 26, the trade panel's asset selection over the manual selection flag.
    this.assetSelectionStateHolderProvider = this.applicationInstanceProvider;
    // The bet's duration over the preferences, one for the app.
    this.betDurationUseCaseProvider =
        Providers.scoped(
          () -> new BetDurationUseCase((PreferencesRepository) this.preferencesRepositoryProvider.get()));
    // The bet's time selections (AssetExpiryMonitor over the asset selection and the bet's
    // duration), one for the app.
    this.timeSelectionsProvider =
        Providers.scoped(
          () -> new AssetExpiryMonitor(
            (AssetSelectionStateHolder) this.assetSelectionStateHolderProvider.get(),
            (BetDurationUseCase) this.betDurationUseCaseProvider.get()));
    // The support chat's unread messages, one for the app.
    this.supportMessagesDataMapManagerProvider =
        Providers.scoped(SupportMessagesDataMapManager::new);
    // ServiceFactory2 29: the app's data is its AppRepository (ConversionStore's calls).
    this.appRepositoryProvider = this.mainActivityProvider;
    // SwitchingProvider 16: the push experiments' tags use case (ModuleFactory 0 reads it as
    // OneSignalTagsForPushesUseCase).
    this.oneSignalTagsForPushesUseCaseProvider = this.pushExperimentProvider;
    // The config check the update prompt runs (RemoteConfigChecker, the app's
    // CheckForUpdatesUseCase): the config's loader over the app's data, the shown-once flag
    // (ServiceFactory 8) and the stub's shown flag; the device's info; the HTTP data sources'
    // version inputs (AppFeaturesProvider 4); the stub experiment. One for the app.
    this.checkForUpdatesUseCaseProvider =
        Providers.scoped(
          () -> new RemoteConfigChecker(
            new ConfigLoader(
              (AppRepository) this.mainActivityProvider.get(),
              (AppDataRepository) this.mainActivityProvider.get(),
              (ShownFlagUseCase) this.applicationServiceProvider.get(),
              new StubShownUseCase((PreferencesRepository) this.preferencesRepositoryProvider.get())),
            this.reporterProvider.get(),
            new DeviceInfoProvider(
              (android.content.Context) this.appScope.get(),
              (SubIdProvider) this.networkInfoProvider.get(),
              (ConnectionStatusProvider) this.connectionStatusProvider.get(),
              (ApplicationVersionProvider) this.mockApiDataSourceProvider.get()),
            (NetworkVersionDependencies) this.mockApiFeaturesProvider.get(),
            new AllFeaturesEnabled()));
    // The currencies' loader the startup runs (CurrencyFetcher): the currency repository (ScopeKey
    // 11's CurrencyInfoRepositoryImpl), the app's data and the analytics reporter; one for the app.
    this.currencyFetcherProvider =
        Providers.scoped(
          () -> new CurrencyViewModel2(
            (CurrencyRepository) this.fcmTokenRefreshDataSourceProvider.get(),
            (AppDataRepository) this.mainActivityProvider.get(),
            this.reporterProvider.get()));

    // The indicators' set (Set<IndicatorBase>): each ServiceFactory2 from 9 to 24 but 14 builds one
    // indicator over the indicators' parameters (ServiceFactory2 14, sharedInstance); a new set of
    // new indicators on each get.
    Provider indicatorParams = this.sharedInstanceProvider;
    Provider summaryIndicatorFactory = new ServiceFactory2(indicatorParams, 22);
    Provider ultOscillatorFactory = new ServiceFactory2(indicatorParams, 23);
    Provider willRIndicatorFactory = new ServiceFactory2(indicatorParams, 24);
    Provider indicatorSet =
        () -> {
          java.util.Set indicators = new java.util.LinkedHashSet();
          indicators.add(this.accountFactory.get());
          indicators.add(this.balanceFactory.get());
          indicators.add(this.walletFactory.get());
          indicators.add(this.historyFactory.get());
          indicators.add(this.databaseFactory.get());
          indicators.add(this.favoritesFactory.get());
          indicators.add(this.cacheFactory.get());
          indicators.add(this.profileFactory.get());
          indicators.add(this.sessionFactory.get());
          indicators.add(this.notificationsFactory.get());
          indicators.add(this.preferencesFactory.get());
          indicators.add(this.bonusesFactory.get());
          indicators.add(summaryIndicatorFactory.get());
          indicators.add(ultOscillatorFactory.get());
          indicators.add(willRIndicatorFactory.get());
          return indicators;
        };

    // SwitchingProvider 6: the robot's indicators (IndicatorCatalogue, the app's
    // RobotIndicatorProvider) over the app's data, the stored indicator (RsiIndicatorState over the
    // preferences), the indicators' chart images and the indicators' set; one for the app.
    this.robotIndicatorProviderProvider =
        Providers.scoped(
          new SwitchingProvider(
            this.mainActivityProvider,
            Providers.scoped(
              () -> new RsiIndicatorState((PreferencesRepository) this.preferencesRepositoryProvider.get())),
            Providers.scoped(IndicatorsLocalDataProvider::new),
            indicatorSet, 6)
        );

    // ServiceFactory2 25: the indicators' chart streams over the robot's indicators.
    this.chartStreamsProvider =
        Providers.scoped(
          new ServiceFactory2(this.robotIndicatorProviderProvider, 25)
        );

    // The image preloaders (Set<ChartSource>): the indicators' unlock and summary chart images, and
    // the robot's indicators' images.
    this.imagePreloadersProvider =
        () -> {
          java.util.Set preloaders = new java.util.LinkedHashSet();
          preloaders.add(new IndicatorChartSource());
          preloaders.add(this.robotIndicatorProviderProvider.get());
          return preloaders;
        };

    // ModuleFactory 24: the trade panel's assets (AssetTimeAvailabilityUseCase, the app's
    // TradingAssetSelector) over the app's data, the bet's time selections, the asset selection,
    // the chart streams, the bet's duration and the stored asset (AssetUseCase over the
    // preferences); one for the app.
    this.tradingAssetSelectorProvider =
        Providers.scoped(
          new ModuleFactory(
            this.mainActivityProvider,
            this.timeSelectionsProvider,
            this.assetSelectionStateHolderProvider,
            this.chartStreamsProvider,
            this.betDurationUseCaseProvider,
            Providers.scoped(
              () -> new AssetUseCase((PreferencesRepository) this.preferencesRepositoryProvider.get())), 24)
        );

    // One trading state for the app, over the trading repository (ScopeKey 12).
    this.tradingStateHolderProvider =
        Providers.scoped(
          () -> new TradingStateHolder((TradingRepository) this.installedAppsScopeProvider.get()));

    // ModuleFactory 23: the trading history over its cache, its pages from the trading repository
    // (TradingHistoryRemoteProvider over the repository, the app's data and the account mode), the
    // app's data, the trade panel's assets, the trading state and the account mode; one for the app.
    this.tradingHistoryRepositoryProvider =
        Providers.scoped(
          new ModuleFactory(
            Providers.scoped(TradingHistoryCache::new),
            Providers.scoped(
              () -> new TradingHistoryRemoteProvider(
                (TradingRepository) this.installedAppsScopeProvider.get(),
                (AppDataRepository) this.mainActivityProvider.get(),
                (AccountModeSelectionUseCase) this.accountModeSelectionUseCaseProvider.get())),
            this.mainActivityProvider,
            this.tradingAssetSelectorProvider,
            this.tradingStateHolderProvider,
            this.accountModeSelectionUseCaseProvider, 23)
        );

    // The knowledge base's sync over our server's knowledge base (SupportHttpRepository over the
    // backend's HTTP API, ApiServiceProvider 1, and the request helpers, ContextHolderB 20) and the
    // experiments; one for the app.
    this.knowledgeBaseSyncProvider =
        Providers.scoped(
          () -> new KnowledgeBaseSync(
            new SupportHttpRepository(
              (BackendApi) this.fileSystemProvider.get(),
              (RequestApi) this.platformErrorsHolder.get()),
            (ExperimentsProvider) this.experimentsProvider.get()));

    // The startup coordinator's app-start listeners, a multibound set: no class contributes to it
    // (nothing implements AppLifecycleListener), so it is empty.
    this.appLifecycleListenersProvider = () -> java.util.Collections.emptySet();

    // The session reset's store and keys: the app's preferences and an empty key set (nothing in
    // the graph names the session's keys); one for the app.
    Provider clearUseCaseProvider =
        Providers.scoped(
          () -> new ClearUseCase(
            (PreferencesRepository) this.applicationProvider.get(),
            java.util.Collections.emptySet()));

    // The app's LogoutManager: the session reset over the app's data, the startup updaters (both
    // starters are the one set: its start() skips updaters already running), the events flows,
    // the preferences' reset, the executor's initializer and the user's repository; one for the app.
    this.logoutManagerProvider =
        Providers.scoped(
          () -> new AppStartupOrchestrator(
            (AppDataRepository) this.mainActivityProvider.get(),
            (AppDataUpdatersStarter) this.startupModulesProvider.get(),
            (AppDataUpdatersStarter) this.startupModulesProvider.get(),
            (LoginFormState) this.eventsFlowsProvider.get(),
            (ClearUseCase) clearUseCaseProvider.get(),
            (InitializeExecutorUseCase) this.initializeExecutorUseCaseProvider.get(),
            (UserRepository) this.googlePlayProvider.get()));

    // What the deep links' executors navigate with: the current main activity's router, screens,
    // dialog screens, activation state and deposit screens (from its component).
    Provider deeplinkCallbacksProvider =
        Providers.scoped(
          () -> new ActivityDeeplinkCallbacks((MainActivityProvider) this.appScopes.get()));

    // The app's deep-link handler (SwitchingProvider 2): the logout manager; the one-action
    // executors, each under its destination (DeeplinkNavigationHandler 0-5: activation,
    // re-registration, deposit, platform, asset selection, robot, as ServiceFactory 22 and 23
    // build the first two; the trading options' description, ComponentProvider 22); the promo
    // code's executor (the coupon store, ServiceFactory 3); the support chat's executor
    // (DeeplinkNavigationHandler 6, ServiceFactory3 11). One for the app.
    this.deeplinkHandlerProvider =
        Providers.scoped(
          () -> {
            DeeplinkManagerCallbacks callbacks = (DeeplinkManagerCallbacks) deeplinkCallbacksProvider.get();
            // Raw: the handlers take any data (KeyedHandler<DeeplinkDestination, Object>) where the
            // set's element type names Unit, which Java's invariant generics do not accept.
            java.util.Set oneActionExecutors = new java.util.LinkedHashSet();
            for (int type = 0; type <= 5; type++) {
              oneActionExecutors.add(new DeeplinkNavigationHandler(callbacks, type));
            }
            oneActionExecutors.add(
                new NavigateToTradingOptionsAction(
                    callbacks, new InstructionListSaveUseCase(), new RobotBottomSheetDialogsDataFactory()));
            return new DeeplinkHandler(
                (LogoutManager) this.logoutManagerProvider.get(),
                oneActionExecutors,
                new PromoCodeDeeplinkExecutor((CouponUseCaseImpl) this.serviceFactory.get()),
                new DeeplinkNavigationHandler(callbacks, 6));
          });

    // The start's app data source (StartupCoordinator's): the currencies over the app's data and
    // the currency fetcher. One for the app.
    this.appDataSourceProvider =
        Providers.scoped(
          () -> new CurrencyViewModel(
            (AppDataRepository) this.mainActivityProvider.get(),
            (CurrencyFetcher) this.currencyFetcherProvider.get()));

    // The support chat's session: its websocket service, started over the app's context.
    this.chatInitializerProvider =
        Providers.scoped(() -> new ChatSessionStarter((android.content.Context) this.appScope.get()));

    // The tutorial's slide lists over the app's context: the old contract's (ProvidersFactory 2,
    // ofTutorial) and the new one's (ProvidersFactory 1, ofOnboarding). A new list on each call.
    this.tutorialDataProvider = ProvidersFactory.ofTutorial(new AppModule(), this.appScope);
    this.newTutorialDataProvider = ProvidersFactory.ofOnboarding(new OnboardingModule(), this.appScope);

    // The welcome chat's script over the app's context (its texts are read in the app's language).
    this.welcomeChatMessagesProvider = () -> WelcomeChatScript.messages((android.content.Context) this.appScope.get());
    // The stub onboarding's slides, in order: the stub's three pictures with their titles (the
    // first commit's ids for them; each slide in the default style).
    this.stubOnboardingItemsProvider = () -> List.of(
        new StubOnboardingItemData(DrawableIds2.img_stub_onboarding_1, StringResources.onboarding_slide_1_title),
        new StubOnboardingItemData(DrawableIds2.img_stub_onboarding_2, StringResources.onboarding_slide_2_title),
        new StubOnboardingItemData(DrawableIds2.img_stub_onboarding_3, StringResources.onboarding_slide_3_title));

    // The trade panel's defaults: the current account's deal limits (TradingDefaultsProviderImpl,
    // the rate provider over the app's data and the account mode); one for the app.
    Provider tradingDefaultsProvider =
        Providers.scoped(
          () -> new TradingDefaultsProviderImpl(
            (AppDataRepository) this.mainActivityProvider.get(),
            (AccountModeSelectionUseCase) this.accountModeSelectionUseCaseProvider.get()));

    // The ids of bets not yet reported, by account mode, in the app's preferences; one for the app.
    Provider unsentBetIdsProvider =
        Providers.scoped(
          () -> new UnsentBetIdsUseCase(
            (PreferencesRepository) this.preferencesRepositoryProvider.get(),
            new DemoBetIdsKey(), new RealBetIdsKey()));

    // The trade panel (ScreenComponentProvider's default branch, TradingStateCoordinator; the main
    // activity's trader), one for the app, over: the startup updaters; the assets' poller (the
    // socket session's asset requests, AssetsRepositoryImpl, and the assets filtered by the
    // config's crypto switch, AssetFilterRepository with the Play store's switch); the asset
    // selector; the trade times; the app's data; the bet request's builder; the app's websocket
    // service holder; the activity state; the reporter; the next bet's state; the chart streams;
    // the account mode; the currency sign; the unsent bet ids and the robot bets' report over the
    // backend; the currency converter; the trading repository; the push tags; the strategy's
    // amounts (the amount limits over the stored real and demo amounts and the defaults, the trade
    // times, the stored strategy); the defaults; the events flows; the filtered assets.
    this.tradingStateCoordinatorProvider =
        Providers.scoped(
          () -> {
            AppDataRepository appData = (AppDataRepository) this.mainActivityProvider.get();
            com.api.feature.analytics.reporters.ReporterApi reporter =
                this.reporterProvider.get();
            PreferencesRepository preferences = (PreferencesRepository) this.preferencesRepositoryProvider.get();
            AccountModeSelectionUseCase accountModes =
                (AccountModeSelectionUseCase) this.accountModeSelectionUseCaseProvider.get();
            PreferredItemFinder tradeTimes = (PreferredItemFinder) this.timeSelectionsProvider.get();
            AbstractRateProvider defaults = (AbstractRateProvider) tradingDefaultsProvider.get();
            UnsentBetIdsUseCase unsentBetIds = (UnsentBetIdsUseCase) unsentBetIdsProvider.get();
            AssetFilterRepository assets = new AssetFilterRepository(appData, new PlayCryptoEnablementProvider());
            com.robot.iq.AppImpl app =
                (com.robot.iq.AppImpl) ((android.content.Context) this.appScope.get()).getApplicationContext();
            return new TradingStateCoordinator(
                (AppDataUpdatersStarter) this.startupModulesProvider.get(),
                new AssetsPoller(
                    appData, reporter,
                    new AssetsRepositoryImpl(
                        (WebSocketSessionManager) this.updateCheckerInteractorProvider.get(),
                        (WebSocketRequestIdProvider) this.installedApplicationsProvider.get()),
                    assets),
                (TradingAssetSelector) this.tradingAssetSelectorProvider.get(),
                tradeTimes,
                appData,
                new MakeABetRequestBuilder(),
                app.getWebSocketServiceProvider(),
                (ActivityStateProvider) this.activityStateProvider.get(),
                reporter,
                new NextBetStateManager(),
                (ChartStreams) this.chartStreamsProvider.get(),
                accountModes,
                (CurrencySignProvider) this.currencySignProvider.get(),
                unsentBetIds,
                new AddRobotBetIdUseCaseImpl((BackendApi) this.fileSystemProvider.get(), appData, accountModes, unsentBetIds),
                new CurrencyConverter((CurrencyRepository) this.fcmTokenRefreshDataSourceProvider.get()),
                (TradingRepository) this.installedAppsScopeProvider.get(),
                (OneSignalTagsForPushesUseCase) this.oneSignalTagsForPushesUseCaseProvider.get(),
                new StrategyAmountCalculator(
                    new AmountLimitProvider(
                        appData, accountModes, new TradingRealAmountPreference(preferences),
                        new DemoAmountUseCase(preferences), defaults),
                    tradeTimes,
                    new StrategySelectionProvider(preferences, (ExperimentsProvider) this.experimentsProvider.get())),
                defaults,
                (LoginFormState) this.loginFormStateProvider.get(),
                assets);
          });

    // The robot's dialog requests (the limits popup's "setting locked" dialog...): one channel for
    // the app, the robot's and the robot screens'.
    this.robotDialogsProvider = Providers.scoped(() -> new EventChannel());
    this.profitLimitSheetDataProvider = Providers.scoped(() -> new ProfitLimitWithActivationBottomSheetDataProvider());

    // The robot's profit and loss limits over the stored preferences, one each for the robot; its
    // strategy choice, start amount and manual asset choice.
    Provider robotProfitLimitProvider =
        Providers.scoped(
          () -> new ProfitLimitUseCase(
            (PreferencesRepository) this.preferencesRepositoryProvider.get(), new IsEnabledKeyApi(), new RealValueKeyApi(),
            new MaximumDemoBalanceKey(), (AppDataRepository) this.mainActivityProvider.get()));
    Provider robotLossLimitProvider =
        Providers.scoped(
          () -> new FeatureFlagsHolder(
            (PreferencesRepository) this.preferencesRepositoryProvider.get(), new RealTingKeyApi(), new RealTingKeyReal(),
            new LossLimitKeyProvider()));
    Provider robotStrategySelectionProvider =
        () -> new StrategySelectionProvider(
          (PreferencesRepository) this.preferencesRepositoryProvider.get(), (ExperimentsProvider) this.experimentsProvider.get());
    Provider robotStartAmountProvider =
        Providers.scoped(
          () -> {
            PreferencesRepository preferences = (PreferencesRepository) this.preferencesRepositoryProvider.get();
            return new AmountLimitProvider(
              (AppDataRepository) this.mainActivityProvider.get(),
              (AccountModeSelectionUseCase) this.accountModeSelectionUseCaseProvider.get(),
              new TradingRealAmountPreference(preferences), new DemoAmountUseCase(preferences),
              (AbstractRateProvider) tradingDefaultsProvider.get());
          });
    Provider manualAssetSelectionProvider =
        () -> new ManualAssetSelectionEnabledUseCase((PreferencesRepository) this.preferencesRepositoryProvider.get());

    // The robot's trader (RobotTrading, AppStateProvider over its 25 inputs in order), one for the app:
    // the app data, the events, the trade times, the trade panel, the bet notifications (Presenter
    // over the app's notification helper and language), the dialogs, its navigation (RobotTradingNavigator
    // over the current main activity's deposit screens, dialogs, screens and router), the reporter,
    // the indicator robot's reporter (TradingViewModel), the stop rules (TradingRuleSet over the
    // defaults, the loss and profit limits), the start amount (AmountLimitProvider), the strategy's
    // amounts, the direction calculators (the current main activity's core graph's), the defaults,
    // the selected asset, the account mode, the currency, the bet's time, the profit limit, the
    // manual asset choice, the demo runs' user ids, the profit-limit sheet's data and its count in
    // a row, the users, the app review's win counter.
    this.robotTradingProvider =
        Providers.scoped(
          new AppStateProvider(
            this.mainActivityProvider,
            this.loginFormStateProvider,
            this.timeSelectionsProvider,
            this.tradingStateCoordinatorProvider,
            () -> new Presenter(
              (android.content.Context) this.appScope.get(),
              (AppDataRepository) this.mainActivityProvider.get(),
              (PreferredItemFinder) this.timeSelectionsProvider.get(),
              (TradingPanelViewModel) this.tradingStateCoordinatorProvider.get(),
              (NotificationHelper2) this.socketManagerProvider.get(),
              new AppLanguageUseCase(new AppLanguagePreference((PreferencesRepository) this.preferencesRepositoryProvider.get())),
              (CurrencySignProvider) this.currencySignProvider.get()),
            this.robotDialogsProvider,
            () -> {
              DeeplinkManagerCallbacks navigation = (DeeplinkManagerCallbacks) deeplinkCallbacksProvider.get();
              return new RobotTradingNavigator(
                navigation.getTracker(), this.reporterProvider.get(),
                navigation.getFragments(), navigation.getScreens(), navigation.getRouter());
            },
            this.reporterProvider,
            () -> {
              PreferencesRepository preferences = (PreferencesRepository) this.preferencesRepositoryProvider.get();
              return new IndicatorRobotReporterHolder(
                new TradingViewModel(
                  (AppDataRepository) this.mainActivityProvider.get(),
                  this.reporterProvider.get(),
                  (ChartStreams) this.chartStreamsProvider.get(),
                  (AssetSelectionStateHolder) this.assetSelectionStateHolderProvider.get(),
                  (AccountModeSelectionUseCase) this.accountModeSelectionUseCaseProvider.get(),
                  (CurrencySignProvider) this.currencySignProvider.get(),
                  (StrategySelectionProvider) robotStrategySelectionProvider.get(),
                  new TradingRealAmountPreference(preferences),
                  new DemoAmountUseCase(preferences),
                  (BetDurationUseCase) this.betDurationUseCaseProvider.get(),
                  (ProfitLimitUseCase) robotProfitLimitProvider.get(),
                  (FeatureFlagsHolder) robotLossLimitProvider.get(),
                  new OneClickDealsPreference(preferences),
                  (ManualAssetSelectionEnabledUseCase) manualAssetSelectionProvider.get(),
                  (LoginFormState) this.loginFormStateProvider.get(),
                  (android.content.Context) this.appScope.get()));
            },
            () -> new TradingRuleSet(
              (AbstractRateProvider) tradingDefaultsProvider.get(),
              (AccountModeSelectionUseCase) this.accountModeSelectionUseCaseProvider.get(),
              (FeatureFlagsHolder) robotLossLimitProvider.get(),
              (ProfitLimitUseCase) robotProfitLimitProvider.get(),
              new LocalExperiment()),
            robotStartAmountProvider,
            () -> new StrategyAmountCalculator(
              (AmountLimitProvider) robotStartAmountProvider.get(),
              (PreferredItemFinder) this.timeSelectionsProvider.get(),
              (StrategySelectionProvider) robotStrategySelectionProvider.get()),
            () -> ((MainActivity) ((MainActivityProvider) this.appScopes.get()).getActivity())
              .getLazyDependencyB().getValue().pageLoader.get(),
            tradingDefaultsProvider,
            this.assetSelectionStateHolderProvider,
            this.accountModeSelectionUseCaseProvider,
            this.currencySignProvider,
            this.betDurationUseCaseProvider,
            robotProfitLimitProvider,
            manualAssetSelectionProvider,
            () -> new StartedDemoTradingIdsUseCase((PreferencesRepository) this.preferencesRepositoryProvider.get()),
            this.profitLimitSheetDataProvider,
            () -> new ProfitLimitWithActivationDialogsInRowCountProvider(),
            this.googlePlayProvider,
            () -> new WinCounterViewModel(
              (PreferencesRepository) this.preferencesRepositoryProvider.get(),
              (AppDataRepository) this.mainActivityProvider.get(),
              (AccountModeSelectionUseCase) this.accountModeSelectionUseCaseProvider.get(),
              new LocalExperiment())));
  }

  /**
   * Assigns both of the service's fields. The casts throw a ClassCastException if a provider
   * returns any other type.
   */
  @Override
  public final void injectWebSocketService(WebSocketService webSocketService) {
    webSocketService.robotNotificationManager =
      (NotificationHelper2) socketManagerProvider.get();

    webSocketService.mainActivityProvider =
      (MainActivityProvider) activityProviderSource.get();

    // Resolved but not stored.
    initializeExecutorUseCaseProvider.get();
  }

}
