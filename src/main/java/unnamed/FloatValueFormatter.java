package unnamed;

/**
 * Turns a float value into its label text (PrecisionFormatter: grouped, fixed decimals).
 */
public abstract class FloatValueFormatter {
    public abstract String formatValue(float value);
}
