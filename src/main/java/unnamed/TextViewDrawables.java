/*
 * Static pass-throughs that forward relative compound drawable and text locale calls to the given
 * TextView unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.Locale;

public abstract class TextViewDrawables {
    /**
     * Start and end resolve to left or right by the view's layout direction.
     */
    public static void setCompoundDrawablesRelativeWithIntrinsicBounds(TextView view, Drawable start, Drawable top,
            Drawable end, Drawable bottom) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    public static void setTextLocale(TextView view, Locale locale) {
        view.setTextLocale(locale);
    }

    public static Drawable[] getCompoundDrawablesRelative(TextView view) {
        return view.getCompoundDrawablesRelative();
    }
}
