/*
 * Builds the support chat SDK's dependency graph in one constructor: each field holds a provider
 * made from the constructor's modules and from fields set before it, mostly wrapped by
 * Providers.provide. Four shared roots, dispatcher, scheduler, logger and cacheStore, feed nearly
 * every later provider, and a pipeline of network providers feeds retryPolicy, worker and
 * reporter. Bundles such as builder, router and session group finished providers for consumers
 * elsewhere.
 */
package unnamed;

import java.util.LinkedHashMap;
import javax.inject.Provider;

public final class SupportChatSdkComponent implements LogLevel {
    public final SupportChatSdkComponent self = this;

    /**
     * The context module is kept as a field and also feeds view; the other RegisterModule argument
     * only reaches the mapper.
     */
    public final RegisterModule context;

    public Provider dispatcher;

    public Provider scheduler;

    public Provider repository;

    public Provider cacheStore;

    public ApiProvider cacheHandle;

    public Provider logger;

    public Provider pipeline;

    public Provider retryPolicy;

    public Provider clockSource;

    public ProviderBundle builder;

    public Provider worker;

    public Provider reporter;

    public Provider filter;

    public ProviderBundle router;

    public Provider mapper;

    public Provider parser;

    public Provider validator;

    public Provider encoder;

    public Provider formatter;

    public Provider compressor;

    public Provider notifier;

    public Provider scanner;

    public ComponentBundle session;

    public Provider listener;

    public SwitchingProvider3 message;

    public ProvidersFactory view;

    public Provider loader;

    public Provider clock;

    public Provider stream;

    public Provider sink;

    public Provider throttle;

    public Provider holder;

    /**
     * Fields are assigned in dependency order: each factory reads fields already set, so moving a
     * line above one it reads would hand that factory a null.
     */
    public SupportChatSdkComponent(WidgetConfigHolder widgetConfigHolder, ConfigProvider configProvider,
            NetworkModule networkModule, RegisterModule registerModule,
            RegisterModule contextModule) {

        this.context = contextModule;

        // Both come from widgetConfigHolder's indexed factory, as do logger and holder, so all
        // four share that one source.
        this.dispatcher = Providers.provide(new IndexedFactory(widgetConfigHolder, 2));
        this.scheduler = Providers.provide(new IndexedFactory(widgetConfigHolder, 3));
        this.repository = Providers.provide(new SwitchingProvider5(networkModule, dispatcher, scheduler, 0));
        this.cacheStore = Providers.provide(new DatabaseProvider(configProvider, 3));
        // cacheHandle stays unwrapped by Providers.provide and goes straight into pipeline below.
        this.cacheHandle = new ApiProvider(networkModule, cacheStore, 0);
        this.logger = Providers.provide(new IndexedFactory(widgetConfigHolder, 1));
        // pipeline joins repository, cacheHandle and a response factory built over logger and
        // cacheStore; retryPolicy, worker and reporter are all read from it.
        this.pipeline = Providers.provide(new ServiceProvider(networkModule, repository, cacheHandle, new ResponseProviderFactory(networkModule, logger, new CallbackHolder(networkModule, cacheStore)), 2));
        Providers.provide(new ApiProvider(networkModule, pipeline, 4));
        this.retryPolicy = Providers.provide(new ApiProvider(networkModule, pipeline, 2));
        this.clockSource = Providers.provide(ClockSourceFactory.create(logger, scheduler));
        // builder and router bundle the same three roots with different fourth and fifth providers
        // (retryPolicy and clockSource, or worker and filter).
        this.builder = new ProviderBundle(dispatcher, logger, scheduler, retryPolicy, clockSource, 18);
        this.worker = Providers.provide(new ApiProvider(networkModule, pipeline, 3));
        this.reporter = Providers.provide(new ApiProvider(networkModule, pipeline, 1));
        this.filter = Providers.provide(ComponentProviderFactory.create(dispatcher, logger, reporter, scheduler));
        this.router = new ProviderBundle(dispatcher, logger, scheduler, worker, filter, 17);
        this.mapper = Providers.provide(MapperFactory.create(logger, Providers.provide(new ProvidersFactory(registerModule, dispatcher, 3))));
        this.parser = Providers.provide(ParserFactory.create(scheduler, logger));
        this.validator = Providers.provide(ValidatorFactory.create(logger, scheduler, clockSource));
        this.encoder = Providers.provide(EncoderFactory.create(logger));
        this.formatter = Providers.provide(FormatterFactory.create(logger, clockSource, validator));
        this.compressor = Providers.provide(CompressorFactory.create(logger));
        this.notifier = Providers.provide(NotifierFactory.create(logger, scheduler, cacheStore));
        this.scanner = Providers.provide(ScannerFactory.create(logger, scheduler));
        // session groups twelve providers set above, so every one of them must already be assigned
        // here.
        this.session = new ComponentBundle(dispatcher, scheduler, mapper, parser, validator, encoder, clockSource, formatter, compressor, filter, notifier, scanner, 1);
        this.listener = Providers.provide(new ScopedProvider(widgetConfigHolder, ListenerDefaults.DEFAULT, 1));
        this.message = new SwitchingProvider3(dispatcher, logger, 3);
        // A one-entry map keys message under "JV_MESSAGE"; its entries go to view as a
        // LinkedHashMap together with the context module.
        MapBuilder messageEntries = new ListOperationImpl(1);
        messageEntries.put("JV_MESSAGE", message);
        this.view = new ProvidersFactory(contextModule, new ProviderArguments((LinkedHashMap) messageEntries.entries), 4);
        this.loader = Providers.provide(LoaderFactory.create(logger));
        this.clock = Providers.provide(ClockFactory.create());
        this.stream = Providers.provide(new StoreProvider(logger, 13));
        // sink wraps stream's store in a scoped provider on widgetConfigHolder, so stream must be
        // set first.
        this.sink = Providers.provide(new ScopedProvider(widgetConfigHolder, new StoreProvider(stream, 12), 0));
        this.throttle = Providers.provide(ThrottleFactory.create(reporter, logger));
        this.holder = Providers.provide(new IndexedFactory(widgetConfigHolder, 0));
    }
}
