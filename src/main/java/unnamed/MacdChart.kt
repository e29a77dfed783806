package unnamed

import android.content.Context

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData

/**
 * The MACD indicator chart (MacdChartController draws on it): an indicator chart whose data holds
 * the MACD and signal lines (a line data) and the histogram's rising and falling bars (a bar data)
 * together. The marker finds the two lines' current points through macdIndicatorDataSetIndices.
 */
class MacdChart(context: Context) : IndicatorChartView(context, null, 0) {

    /** MACD has no fixed limit lines (its controller draws none; only the stochastic and CCI charts have them). */
    override val topLimit: Float = Float.NaN
    override val centerLimit: Float = Float.NaN
    override val bottomLimit: Float = Float.NaN

    init {
        setData(
            CombinedData().apply {
                setData(LineData())
                setData(BarData())
            }
        )
    }

    /** The lines and the bars (set in init: never another kind). */
    override fun getData(): CombinedData = mData as CombinedData
}

/**
 * One MACD tick for the MACD chart: at [timestamp], the MACD line's value [macd], the signal
 * line's [rate] and the histogram's [value] (their difference).
 */
class MacdIndicatorEntry(
    timestamp: Long,
    @JvmField val macd: Float,
    @JvmField val rate: Float,
    value: Float,
) : CandleEntry(timestamp, value)
