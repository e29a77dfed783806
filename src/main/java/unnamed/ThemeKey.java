/*
 * Groups a color state list and configuration with the theme's hash code, keeping only the hash
 * rather than the theme itself.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeKey {
    public ThemeKey(final ColorStateList colorStateList, final Configuration configuration, final Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        // A null theme gives a hash of 0, so it cannot be told apart from a theme whose hashCode
        // is 0.
        themeHash = theme == null ? 0 : theme.hashCode();
    }

    public final ColorStateList colorStateList;

    public final Configuration configuration;

    public final int themeHash;
}
