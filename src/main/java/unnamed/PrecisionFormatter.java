/*
 * Formats floats with thousands grouping and a fixed number of decimals chosen by setPrecision,
 * which the constructor calls to build the first pattern.
 */
package unnamed;

import java.text.DecimalFormat;

public final class PrecisionFormatter extends FloatValueFormatter {
    public DecimalFormat decimalFormat;

    public PrecisionFormatter(int i) {
        setPrecision(i);
    }

    @Override
    public final String formatValue(float f2) {
        return this.decimalFormat.format(f2);
    }

    /**
     * For i=2 the pattern is ###,###,###,##0.00, so 1234.56f prints as 1,234.56; i of zero or less
     * adds no decimal point, giving 1,235.
     */
    public final void setPrecision(int i) {
        StringBuffer stringBuffer = new StringBuffer();
        int i2 = 0;
        while (i2 < i) {
            int i3 = i2 + 1;
            if (i2 == 0) {
                stringBuffer.append(".");
            }
            stringBuffer.append("0");
            i2 = i3;
        }
        this.decimalFormat = new DecimalFormat("###,###,###,##0" + ((Object) stringBuffer));
    }
}
