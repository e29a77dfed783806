/*
 * Supplies a fixed palette and shadow spec through BaseStyle's getters, each returning a field set
 * once when the object is built.
 */
package unnamed;

public final class DefaultPalette extends BaseStyle {
    public final RangeInfo shadowSpec = new RangeInfo(30.0f, 15.0f, 0.0f, true);
    public final int secondaryColor = ColorResources.secondary;
    /**
     * Field initializers run top to bottom, so this reads the secondary color already stored
     * above; moved above that line, it would read 0.
     */
    public final int primaryColor = secondaryColor;
    public final int white50Color = Colors.white50;
    public final int whiteColor = Colors.white;
    /**
     * Accent equals primary, which equals secondary, so getAccentColor, getPrimaryColor and
     * getSecondaryColor all return the same int.
     */
    public final int accentColor = primaryColor;
    public final int secondary50Color = ColorResources.secondary50;

    @Override // unnamed.BaseStyle
    public final int getAccentColor() {
        return this.accentColor;
    }

    @Override // unnamed.BaseStyle
    public final int getPrimaryColor() {
        return this.primaryColor;
    }

    @Override // unnamed.BaseStyle
    public final int getBackgroundColor() {
        // The background is reported as the plain white color, not the 50 variant.
        return this.whiteColor;
    }

    @Override // unnamed.BaseStyle
    public final RangeInfo getShadowSpec() {
        return this.shadowSpec;
    }

    @Override // unnamed.BaseStyle
    public final int getSecondary50Color() {
        return this.secondary50Color;
    }

    @Override // unnamed.BaseStyle
    public final int getWhite50Color() {
        return this.white50Color;
    }

    @Override // unnamed.BaseStyle
    public final int getSecondaryColor() {
        return this.secondaryColor;
    }
}
