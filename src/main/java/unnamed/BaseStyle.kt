package unnamed

/**
 * A chart palette: the colour resource ids its lines, points and background are drawn with, and
 * the dash spec ([RangeInfo]: line and gap lengths) of its dashed lines. [DefaultPalette] is the
 * app's default one.
 */
abstract class BaseStyle {
    abstract val primaryColor: Int
    abstract val secondaryColor: Int
    abstract val accentColor: Int
    abstract val backgroundColor: Int
    abstract val secondary50Color: Int
    abstract val white50Color: Int
    abstract val shadowSpec: RangeInfo
}
