package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives start and end times for a BetInfo and maps a time to chart progress.
 */
public interface ChartStartTimeProvider {
    public void addListener(ChartTimeMarker listener);
    public List filterItems(ArrayList arrayList);
    public TimeAxisFormatter getCurrent();
    public long getEndTime(BetInfo betItem);
    public long getStartTime(BetInfo betItem);
    public float getProgress(long time);
    public void setPosition(long position);
}
