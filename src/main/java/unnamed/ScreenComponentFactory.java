/*
 * Builds a new ScreenComponent on each get call by pulling one value from each of its nine
 * providers and casting it to the matching constructor parameter type. Seven providers come in
 * through the constructor, the queue one as a ScopedProvider. The two SharedService providers are
 * fixed to the CoroutineLauncher and PreferenceKeyFactory singletons. The factory caches nothing,
 * but the providers themselves may hand back shared instances.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class ScreenComponentFactory implements Factory {
	public final Provider contextProvider;

	public final Provider settingsProvider;

	public final Provider sessionProvider;

	public final Provider queueProvider;

	public final Provider executorProvider;

	public final Provider cacheProvider;

	public final Provider uiProvider;

	public final Provider uiStateProvider;

	public final Provider analyticsProvider;

	public ScreenComponentFactory(Provider contextProvider, Provider settingsProvider, Provider sessionProvider,
			ScopedProvider queueProvider, Provider executorProvider, Provider cacheProvider, Provider analyticsProvider) {
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
		this.sessionProvider = sessionProvider;
		this.queueProvider = queueProvider;
		this.executorProvider = executorProvider;
		this.cacheProvider = cacheProvider;
		uiProvider = CoroutineLauncher.INSTANCE;
		this.uiStateProvider = PreferenceKeyFactory.INSTANCE;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public Object get() {
		// A provider that yields the wrong type fails here with ClassCastException, not when the
		// factory is constructed.
		return new ScreenComponent((Context) contextProvider.get(),
		               (SettingsStore) settingsProvider.get(), (SessionManager) sessionProvider.get(),
		               (TaskQueue) queueProvider.get(),
		               (Executor) executorProvider.get(), (CacheStore) cacheProvider.get(),
		               (SharedService) uiProvider.get(), (SharedService) uiStateProvider.get(),
		               (AnalyticsTracker) analyticsProvider.get());
	}
}
