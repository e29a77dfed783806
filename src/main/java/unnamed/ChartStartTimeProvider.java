package unnamed;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Gives start and end times for a bet and maps a time to chart progress.
 */
public interface ChartStartTimeProvider {
    public void updateState(ChartTimeMarker function);
    public List<Entry> sortEntries(ArrayList<Pair<Long, Float>> entries);
    public TimeAxisFormatter asReadOnly();
    public long getEndOffset(CurrentBet bet);
    public long getStartOffset(CurrentBet bet);
    public float getRemaining(long timeMillis);
    public void setTimestamp(long timestamp);
}
