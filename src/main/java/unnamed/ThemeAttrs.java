package unnamed;

/**
 * Theme attributes the screens resolve (the screens' background colour, a colour resource the
 * status bar takes; the toolbar colour, the primary colour, the
 * material motion duration and easing); each field reads the generated R.
 */
public abstract class ThemeAttrs {
    public static int background = R.color.background;
    public static int motionDurationShort3 = R.attr.motionDurationShort3;
    public static int motionEasingLinearInterpolator = R.attr.motionEasingLinearInterpolator;
    public static int primary = R.attr.primary;
    public static int toolbarBackground = R.attr.toolbarBackground;
}
