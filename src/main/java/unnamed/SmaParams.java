/*
 * Holds the slow and fast periods of a two-period moving average setup, read from JSON by Gson,
 * and answers the IndicatorParams calls from them. getPeriod reports the slow period, getMinCount
 * the larger of the two, and getBand builds a new SmaOutput sized to that larger period.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SmaParams implements IndicatorParams
{
    @SerializedName("slowTimePeriod")
    private final int slowTimePeriod;

    @SerializedName("fastTimePeriod")
    private final int fastTimePeriod;

    public final int getSlowTimePeriod() {
        return this.slowTimePeriod;
    }

    public final int getFastTimePeriod() {
        return this.fastTimePeriod;
    }

    public final int getSlowPeriod() {
        return this.slowTimePeriod;
    }

    /**
     * With the defaults of 50 and 10 this is 50. If the JSON swaps them to 10 and 50, it is still
     * 50.
     */
    public final int getMaxPeriod() {
        return Math.max(this.slowTimePeriod, this.fastTimePeriod);
    }

    public final BandOutput createIndicator() {
        return new SmaOutput(this.getMaxPeriod());
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SmaParams))
            return false;
        final SmaParams smaParams = (SmaParams)o;
        if (this.slowTimePeriod != smaParams.slowTimePeriod)
            return false;
        if (this.fastTimePeriod != smaParams.fastTimePeriod)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.slowTimePeriod * 31 + this.fastTimePeriod;
    }

    @Override
    public final String toString() {
        return "SmaParams(slowTimePeriod=" + this.slowTimePeriod + ", fastTimePeriod=" + this.fastTimePeriod + ")";
    }

    /**
     * Gson calls this no-argument constructor and then overwrites the fields from the JSON, so a
     * missing key keeps 50 or 10.
     */
    public SmaParams() {
        this.slowTimePeriod = 50;
        this.fastTimePeriod = 10;
    }

    // IndicatorParams, read through this class's own names.
    @Override
    public final int getPeriod() {
        return getSlowPeriod();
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
