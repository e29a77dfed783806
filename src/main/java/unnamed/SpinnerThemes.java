package unnamed;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import androidx.annotation.NonNull;

public abstract class SpinnerThemes {

	// Only replaces the drop-down theme when it differs from the current one
    public static void applyDropDownTheme(@NonNull ThemedSpinnerAdapter adapter, Resources.Theme theme) {
		// getDropDownViewTheme returns null when no theme was set, so the comparison must accept
		// null.
		if (!androidx.core.util.ObjectsCompat.equals(adapter.getDropDownViewTheme(), theme)) {
			adapter.setDropDownViewTheme(theme);
		}
	}
	
}
