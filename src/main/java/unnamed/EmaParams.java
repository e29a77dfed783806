/*
 * Holds a Gson-serialised slow and fast period and implements IndicatorParams by mapping its
 * getters onto this class's own. getPeriod returns the slow period, getMinCount returns the larger
 * period, and getBand returns a new SmaOutput sized by that larger period. Equality and hashing
 * use both periods.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class EmaParams implements IndicatorParams {

    @SerializedName("slowTimePeriod")
    private final int slowTimePeriod;

    @SerializedName("fastTimePeriod")
    private final int fastTimePeriod;

    /**
     * The defaults are slow 50 and fast 10, so getMaxPeriod yields 50.
     */
    public EmaParams() {
        this.slowTimePeriod = 50;
        this.fastTimePeriod = 10;
    }

    public final int getSlowTimePeriod() {
        return slowTimePeriod;
    }

    /**
     * Each call builds a new SmaOutput sized by the larger period; with the defaults, max(50, 10)
     * gives 50.
     */
    public final BandOutput createIndicator() {
        final int maxPeriod = getMaxPeriod();
        return new SmaOutput(maxPeriod);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof EmaParams)) return false;
        else {
            EmaParams other = (EmaParams) o;
            if (this.slowTimePeriod != other.slowTimePeriod) return false;
            else return this.fastTimePeriod == other.fastTimePeriod;
        }
    }

    @Override
    public final int hashCode() {
        // With the defaults this gives 50 * 31 + 10 = 1560.
        return this.slowTimePeriod * 31 + this.fastTimePeriod;
    }

    /**
     * Warmup is the slow period alone, not the maximum, so it is shorter than getMaxPeriod
     * whenever fast exceeds slow.
     */
    public final int getWarmupPeriod() {
        final int slowTimePeriod1 = this.slowTimePeriod;
        return slowTimePeriod1;
    }

    public final int getFastTimePeriod() {
        return fastTimePeriod;
    }

    public final int getMaxPeriod() {
        final int max = Math.max(this.slowTimePeriod, this.fastTimePeriod);
        return max;
    }

    @Override
    public final String toString() {
        return "EmaParams(slowTimePeriod=" + this.slowTimePeriod + ", fastTimePeriod=" + this.fastTimePeriod + ")";
    }

    // IndicatorParams, read through this class's own names.
    @Override
    public final int getPeriod() {
        return getWarmupPeriod();
    }

    @Override
    public final int getMinCount() {
        return getMaxPeriod();
    }

    @Override
    public final BandOutput getBand() {
        return createIndicator();
    }
}
