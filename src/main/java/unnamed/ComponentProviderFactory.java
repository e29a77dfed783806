/*
 * Builds a WidgetComponent from four injected InstanceSource values, acting as a Provider. get()
 * reads each source once per call, casts the value, and passes the values by position to
 * newComponent. The field names do not match the types they supply. appContextProvider yields the
 * WidgetContext, configProvider the SchedulerProvider, schedulerProvider the MediaSignApi, and
 * loggerProvider the ChatStorage. Each call to get() constructs a fresh component.
 */
package unnamed;

import javax.inject.Provider;

public final class ComponentProviderFactory implements Provider {
    private final InstanceSource appContextProvider;
    private final InstanceSource configProvider;
    private final InstanceSource schedulerProvider;
    private final InstanceSource loggerProvider;

    public ComponentProviderFactory(InstanceSource appContextProvider, InstanceSource configProvider, InstanceSource schedulerProvider, InstanceSource loggerProvider) {
        this.appContextProvider = appContextProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
        this.loggerProvider = loggerProvider;
    }

    public static WidgetComponent newComponent(WidgetContext widgetContext, SchedulerProvider schedulerProvider, MediaSignApi mediaSignApi, ChatStorage chatStorage) {
        return new WidgetComponent(widgetContext, schedulerProvider, mediaSignApi, chatStorage);
    }

    public static ComponentProviderFactory create(InstanceSource appContextProvider, InstanceSource configProvider, InstanceSource schedulerProvider, InstanceSource loggerProvider) {
        return new ComponentProviderFactory(appContextProvider, configProvider, schedulerProvider, loggerProvider);
    }

    @Override
    public WidgetComponent get() {
        // A source that returns a value of the wrong type fails here with ClassCastException,
        // before any component is built.
        return newComponent((WidgetContext) this.appContextProvider.get(), (SchedulerProvider) this.configProvider.get(), (MediaSignApi) this.schedulerProvider.get(), (ChatStorage) this.loggerProvider.get());
    }
}
