/*
 * Mutable page of candles with an offset that advanceOffset moves forward by 1000, so 0 becomes
 * 1000, then 2000.
 */
package unnamed;

import com.welmefen.core.backend.modelsResponse.ChartEntryPointsHistoryResponseImpl.Candle;
import java.util.ArrayList;

public final class ItemPage {
    public ArrayList<Candle> items = null;
    public int offset = 0;

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // items starts null and must be set before this runs; output is each candle plus a space,
        // then the offset in brackets, e.g. "a b [1000]".
        for (Candle item : items) {
            builder.append(item);
            builder.append(' ');
        }
        builder.append('[');
        builder.append(offset);
        builder.append(']');
        return builder.toString();
    }

    public void advanceOffset() {
        offset += 1000;
    }
}
