/*
 * Picks the MainDispatcher that dispatcher exposes, once, at class initialization. The
 * kotlinx.coroutines.main.delay system property decides whether to try Dispatchers2.Main or go
 * straight to MainDispatcherFallback.INSTANCE.
 */
package unnamed;

public abstract class MainDispatcherLoader {

    public static final MainDispatcher dispatcher;

    static {
        dispatcher = getMainDispatcher();
    }

    private static MainDispatcher getMainDispatcher() {
        // Reading the field makes sure CoroutineSettings is initialized first
        int settingsFlag = CoroutineSettings.flag;
        String pro = null;
        try {
            pro = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // property not readable, keep the fallback
        }

        MainDispatcher bootstrap;
        // Only a value that Boolean.parseBoolean reads as true, such as "true" or "TRUE", tries
        // Main; a null value, "false" or "yes" all select the fallback.
        if (pro != null ? !Boolean.parseBoolean(pro) : true) {
            bootstrap = MainDispatcherFallback.INSTANCE;
        } else {
            CoroutineDispatchers scope = CoroutineDispatchers.INSTANCE;
            DispatcherSource main = Dispatchers2.Main;
            ViewHost view = ((ViewHost) main).view;
            // Main is used only when it already is a MainDispatcher; any other source falls back.
            bootstrap = !(main instanceof MainDispatcher)
                    ? MainDispatcherFallback.INSTANCE : (MainDispatcher) main;
        }
        return bootstrap;
    }
}
