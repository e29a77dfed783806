package unnamed

/**
 * A component's configuration module: the instance the app's component (AppComponent, for its
 * HTTP services: RetrofitProvider, and the language view model's branch of ModuleFactory) and the
 * support chat's component are built with and hand to the factories of its bindings.
 */
class ConfigProvider
