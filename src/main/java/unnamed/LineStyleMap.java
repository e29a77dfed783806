/*
 * Holds a lookup table, filled once when the class loads, that maps ChartLabel ordinals for the
 * three Bollinger band lines to case numbers 1 to 3 for a switch over those labels.
 */
package unnamed;

public abstract class LineStyleMap {
    // Maps BollingerLine ordinals to switch case numbers
    public static final int[] $SwitchMap$unnamed$BollingerLine;

    static {
        // Sized to every ChartLabel; slots for any other label stay 0, which no case number
        // matches.
        int[] is = new int[ChartLabel.values().length];
        try {
            is[ChartLabel.BBUpLine.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ChartLabel.BBLowLine.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ChartLabel.BBMidLine.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$BollingerLine = is;
    }
}
