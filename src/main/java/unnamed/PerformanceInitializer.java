/*
 * Sets up performance monitoring in its constructor: context and runtime config first, then
 * activity tracking, optional app-start tracing, and finally gauge collection through the shared
 * SessionManager.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public final class PerformanceInitializer {
    public PerformanceInitializer(AppContextProvider appContextProvider, StartupConfig remoteLaunchTrackingConfig, Executor executor) {
        appContextProvider.initialize();
        Context context = appContextProvider.context;
        RuntimeConfig instance = RuntimeConfig.getInstance();
        instance.getClass();
        boolean isPerfLogcatEnabled = ContentNode.isPerfLogcatEnabled(context);
        RuntimeConfig.settings.perfLogcatEnabled = isPerfLogcatEnabled;
        instance.loader.load(context);
        ActivityTracker instance2 = ActivityTracker.getInstance();
        // Locking the tracker lets concurrent callers register lifecycle callbacks at most once;
        // registered stays false when the context is not an Application, so a later call can
        // retry.
        synchronized (instance2) {
            if (!instance2.registered) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(instance2);
                    instance2.registered = true;
                }
            }
        }
        instance2.addListener(new EmptyHolder2());
        // App-start tracing runs only when a launch config is given, and its TraceTask is handed
        // to the executor instead of running on this thread.
        if (remoteLaunchTrackingConfig != null) {
            AppStartTrace trace = AppStartTrace.getInstance();
            trace.registerActivityLifecycleCallbacks(context);
            executor.execute(new TraceTask(trace, 19));
        }
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
