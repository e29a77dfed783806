/*
 * Reads the BaseProgressIndicator attributes, with CircularProgressIndicator's default style, into
 * public fields at construction. Track thickness falls back to a dimension resource, and the
 * corner radius is capped at half of it. Indicator colors come from the theme's primary color,
 * from a single color or from a color array. The track color defaults to the first indicator color
 * faded by the theme's disabledAlpha.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class CircularProgressSpec {
    public int[] indicatorColors = new int[0];
    public int trackColor;
    public int trackThickness;
    public int trackCornerRadius;
    public int showAnimationBehavior;
    public int hideAnimationBehavior;

    public CircularProgressSpec(Context context, AttributeSet attributeSet, int defStyleAttr) {
        int defStyleRes = CircularProgressIndicator.DEF_STYLE_RES;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(DimenIds.mtrl_progress_track_thickness);
        TypedArray attributes = ThemeAttributeHelper.obtainStyledAttributes(context, attributeSet, StyleableIds.BaseProgressIndicator, defStyleAttr, defStyleRes);
        int trackThicknessIndex = StyleableIds.BaseProgressIndicator_trackThickness;
        int thickness = ResourceHelper.getDimensionPixelSize(context, attributes, trackThicknessIndex, dimensionPixelSize);
        this.trackThickness = thickness;
        // The radius is capped at half the thickness: a thickness of 8 px and a radius of 10 px
        // give 4 px.
        this.trackCornerRadius = Math.min(ResourceHelper.getDimensionPixelSize(context, attributes, StyleableIds.BaseProgressIndicator_trackCornerRadius, 0), this.trackThickness / 2);
        this.showAnimationBehavior = attributes.getInt(StyleableIds.BaseProgressIndicator_showAnimationBehavior, 0);
        this.hideAnimationBehavior = attributes.getInt(StyleableIds.BaseProgressIndicator_hideAnimationBehavior, 0);
        // With no indicatorColor set, the theme's colorPrimary becomes the only color, with -1
        // passed as the fallback.
        if (!attributes.hasValue(StyleableIds.BaseProgressIndicator_indicatorColor)) {
            this.indicatorColors = new int[]{ResourceHelper.getThemeColor(context, AttrIds.colorPrimary, -1)};
        } else if (attributes.peekValue(StyleableIds.BaseProgressIndicator_indicatorColor).type != 1) {
            this.indicatorColors = new int[]{attributes.getColor(StyleableIds.BaseProgressIndicator_indicatorColor, -1)};
        } else {
            // a reference value points to an array of colors
            this.indicatorColors = context.getResources().getIntArray(attributes.getResourceId(StyleableIds.BaseProgressIndicator_indicatorColor, -1));
            // An empty array is rejected, since the track-color default below reads
            // indicatorColors[0].
            if (this.indicatorColors.length == 0) {
                throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor is not used.");
            }
        }
        if (attributes.hasValue(StyleableIds.BaseProgressIndicator_trackColor)) {
            this.trackColor = attributes.getColor(StyleableIds.BaseProgressIndicator_trackColor, -1);
        } else {
            this.trackColor = this.indicatorColors[0];
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
            // disabledAlpha falls back to 0.2; a value of 0.3 gives an alpha of (int)(255 * 0.3) =
            // 76, and 0.2 gives 51.
            float f = obtainStyledAttributes.getFloat(0, 0.2f);
            obtainStyledAttributes.recycle();
            this.trackColor = ResourceHelper.applyAlpha(this.trackColor, (int) (255.0f * f));
        }
        // Recycled last, since every read above uses these attributes.
        attributes.recycle();
    }
}
