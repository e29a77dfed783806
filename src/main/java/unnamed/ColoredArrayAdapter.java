/*
 * Array adapter that highlights the row whose text matches the host's current text, using the
 * host's accent color and text colors. updateColors turns the host's colors into two color state
 * lists, one for the ripple and one for the tint, and stores them in fields. getView reads those
 * fields for each TextView row. The constructor runs updateColors once, so the fields hold the
 * host's colors from construction until updateColors is called again.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class ColoredArrayAdapter extends ArrayAdapter {
    public ColorStateList tintList;
    public ColorStateList rippleColors;
    public final ColorHost host;

    public ColoredArrayAdapter(ColorHost host, Context context, int i, String[] strings) {
        super(context, i, strings);
        this.host = host;
        this.updateColors();
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        // The base adapter builds or reuses the row; only TextView rows get a background change,
        // and others are returned untouched.
        View result = super.getView(index, convertView, parent);
        if (result instanceof TextView) {
            TextView textView = (TextView) result;
            ColorHost host = this.host;
            boolean contentEquals = host.getText().toString().contentEquals(textView.getText());
            Drawable drawable = null;
            // Only the row whose text equals the host's text is highlighted, and only when an
            // accent color is set; an accent of zero means no highlight.
            if (contentEquals && (host.accentColor != 0 ? true : false)) {
                ColorDrawable background = new ColorDrawable(host.accentColor);
                // rippleColors is non-null only if the host had text colors at the last
                // updateColors call; in that case the accent background is tinted per state and
                // wrapped in a ripple.
                if (this.rippleColors != null) {
                    DrawableTinting.applyTint(background, this.tintList);
                    drawable = new RippleDrawable(this.rippleColors, background, null);
                } else {
                    drawable = background;
                }
            }
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            // The background is set even when drawable is null, which clears the highlight from a
            // recycled row that no longer matches.
            ViewCompat.setBackground(textView, drawable);
        }
        return result;
    }

    public final void updateColors() {
        ColorHost host = this.host;
        ColorStateList rippleColors;
        if ((host.textColors != null ? true : false)) {
            // There are two entries: pressed takes the host's pressed text color (0 if none
            // matches), and every other state gets 0, which is fully transparent, so the ripple
            // shows only while pressed.
            int[] pressedState = {android.R.attr.state_pressed};
            ColorStateList colorStateList = host.textColors;
            int[] colors = {
                    colorStateList.getColorForState(pressedState, 0),
                    0,
            };
            int[][] states = {
                    pressedState,
                    new int[0],
            };
            rippleColors = new ColorStateList(states, colors);
        } else {
            rippleColors = null;
        }
        this.rippleColors = rippleColors;

        ColorStateList tintList = null;
        // The tint list is built only when both an accent and text colors exist; otherwise it
        // stays null.
        if (((host.accentColor != 0 ? true : false)) && (host.textColors != null ? true : false)) {
            // Both states exclude pressed, so a pressed row falls through to the plain accent
            // entry.
            int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};

            ColorStateList colorStateList = host.textColors;
            int selectedColor = colorStateList.getColorForState(selectedState, 0);
            int hoveredColor = host.textColors.getColorForState(hoveredState, 0);

            int[] colors = {
                    ColorMixer.compositeColors(selectedColor, host.accentColor),
                    ColorMixer.compositeColors(hoveredColor, host.accentColor),
                    host.accentColor,
            };
            // ColorStateList uses the first state set that matches, so a row that is both selected
            // and hovered gets the selected mix; the empty set matches everything else and gives
            // the plain accent.
            int[][] states = {selectedState, hoveredState, new int[0]};
            tintList = new ColorStateList(states, colors);
        }

        this.tintList = tintList;
    }
}
