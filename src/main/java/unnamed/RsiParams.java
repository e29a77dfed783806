/*
 * Gson-serialised RSI settings holding a single period; lookback equals the period, while the
 * working buffer, the minimum count and the created state all use twice the period.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class RsiParams implements IndicatorParams {
	@SerializedName("period") private final int period;

	public RsiParams(int period) {
		this.period = period;
	}

	public final IndicatorBuffer createState() {
		// Each call allocates a new buffer; period 14 gives a 28-slot array, and a negative period
		// throws NegativeArraySizeException.
		return new IndicatorBuffer(new double[period * 2]);
	}
	@Override public final String toString() {
		return TextUtils2.appendIntToString(new StringBuilder("RSIParams(period="), period, ")");
	}
	@Override public final int getPeriod() {return period;}

	@Override public final boolean equals(Object o) {
		if (this != o) {
			if (!(o instanceof RsiParams)) return false;

			RsiParams other = (RsiParams) o;
			if (period != other.period) return false;
		}
		return true;
	}

	/**
	 * Equality and hash depend only on period.
	 */
	@Override public final int hashCode() {return period;}
	public final int getLookback() {return period;}
	public final int getBufferLength() {return period * 2;}

	// IndicatorParams, read through this class's own names (getPeriod above is its period).
	@Override
	public final int getMinCount() {
		return getBufferLength();
	}

	@Override
	public final BandOutput getBand() {
		return createState();
	}
}
