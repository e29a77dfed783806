/*
 * Listener that converts platform WindowInsets to InsetsCompat, hands them to a delegate and
 * returns the delegate's result. Below API 30 it also applies the insets to the stored view. When
 * the insets repeat, it skips the update; otherwise it requests a new insets pass after
 * delegating.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
	public final View view;
	public final InsetsListenerCompat delegate;
	/**
	 * Null until the first dispatch, so the first call below API 30 always counts as changed.
	 */
	public InsetsCompat lastInsets;

	public WindowInsetsApplier(View view, InsetsListenerCompat delegate) {
		this.view = view;
		this.delegate = delegate;
		this.lastInsets = null;
	}

	@Override
	public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
		final InsetsCompat result = InsetsCompat.toWindowInsetsCompat(v, insets);
		final int sdkInt = Build.VERSION.SDK_INT;

		if (sdkInt < 30) {
			InsetsUtil.applyInsetsToView(insets, view);

			// For repeated insets below API 30, the delegate still runs, but lastInsets is left as
			// is and no new pass is requested.
			if (result.equals(lastInsets)) {
				return delegate.onApplyInsets(v, result).toWindowInsets();
			}
		}
		lastInsets = result;

		final InsetsCompat insetsCompat = delegate.onApplyInsets(v, result);

		if (sdkInt >= 30) {
			return insetsCompat.toWindowInsets();
		}

		// Reading the registry makes sure its class is initialized.
		WeakHashMap registry = ViewRegistry.entries;
		// Reached only below API 30 when the insets have changed.
		ViewInsetsHelper.requestApplyInsets(v);
		return insetsCompat.toWindowInsets();
	}
}
