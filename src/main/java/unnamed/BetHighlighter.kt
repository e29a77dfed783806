/*
 * Draws an open bet onto a line chart. It makes sure the chart data has an end-marker set, plus an
 * up or down set that matches the bet's direction, creating any missing set through the data
 * factory. It then adds a level line from the bet's start offset to its end offset, a vertical end
 * marker with an icon, and two highlights. Offsets come from the start-time provider, and the
 * chart's current axis range places the marker. The full entry list is changed too: the entry
 * nearest the start gets the bet's start value.
 */
package unnamed

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.Entry
import kotlin.math.abs

import kotlin.NoWhenBranchMatchedException
import unnamed.DrawableIds2 as DrawableIds
import com.github.mikephil.charting.highlight.Highlight

open class BetHighlighter(
  private val lineDataSetsProvider: ChartDataFactory,
  private val startTimeProvider: ChartStartTimeProvider,
) {

  open fun highlight(
    bet: CurrentBet,
    chart: BetChart,
    listHighlights: MutableList<Highlight>,
    fullDataList: ArrayList<Entry>,
    data: BaseChartData
  ): BetRange {
    var upSet = data.getDataSetByLabel("UP") as LineDataSet?
    var downSet = data.getDataSetByLabel("DOWN") as LineDataSet?
    var endSet = data.getDataSetByLabel("END") as LineDataSet?
    val dataSet = with(lineDataSetsProvider) {
      // The END set is created before the direction is checked, so it exists even when the method
      // later throws or returns early.
      if (endSet == null) {
        endSet = createDataSet(ChartLabel.BetEnd)
        data.addDataSet(endSet)
      }
      when (bet.direction) {
        TradeDirection.CALL_UP -> {
          if (upSet == null) {
            upSet = createDataSet(ChartLabel.BetUp)
            data.addDataSet(upSet)
          }
          upSet!!
        }
        TradeDirection.PUT_DOWN -> {
          if (downSet == null) {
            downSet = createDataSet(ChartLabel.BetDown)
            data.addDataSet(downSet)
          }
          downSet!!
        }
        else -> throw NoWhenBranchMatchedException()
      }
    }
    // These indices are read after the block, so a set created there has a real index, while the
    // other direction's set may still be absent.
    val betOpen = data.getDataSetIndex(upSet)
    val betClose = data.getDataSetIndex(downSet)
    val orderStart = startTimeProvider.getStartOffset(bet).toFloat()
    val startX = orderStart
    val endX = startTimeProvider.getEndOffset(bet).toFloat()
    // A NaN or infinite start value ends the method here, with no entries or highlights added.
    val lastValue = bet.betValueStart.toFloat().takeIf(Float::isFinite) ?: return BetRange(betOpen, betClose)

    // Entry whose x lies closest to the start of the bet
    var existingY: Entry? = null
    val iterator = fullDataList.iterator()
    if (iterator.hasNext()) {
      var minElem = iterator.next()
      if (iterator.hasNext()) {
        var minValue = abs(minElem.x - startX)
        do {
          val e = iterator.next()
          val v = abs(e.x - startX)
          // The strict comparison keeps the first of several equally near entries.
          if (minValue.compareTo(v) > 0) {
            minElem = e
            minValue = v
          }
        } while (iterator.hasNext())
      }
      existingY = minElem
    }
    if (existingY != null) {
      existingY.y = lastValue
    }
    val axisLeft = chart.axisLeft
    val minAxisY = axisLeft.mAxisMinimum
    val maxAxisY = axisLeft.mAxisMaximum
    endSet!!.addEntry(Entry(endX, maxAxisY))
    val finishBetIcon = ContextCompat.getDrawable(chart.context, DrawableIds.ic_finish_bet_chart)
    // With an axis range of 0 to 200, the icon sits at 0 + 200 × 0.025 = 5.
    endSet!!.addEntry(Entry(endX, minAxisY + (maxAxisY - minAxisY) * 0.025f, finishBetIcon))
    dataSet.addEntry(Entry(startX, lastValue))
    dataSet.addEntry(Entry(endX, lastValue))
    listHighlights.add(
      Highlight(
        startX,
        lastValue,
        data.getDataSetIndex(dataSet)
      )
    )
    listHighlights.add(
      Highlight(
        endX,
        minAxisY,
        data.getDataSetIndex(endSet)
      )
    )
    return BetRange(betOpen, betClose)
  }

}

/** The bets' highlighter under the name the chart use cases take it by (BaseChartUseCase's addBetOnChartUseCase). */
typealias AddBetOnChartUseCase = BetHighlighter

/** The data set indices of a bet's up and down markers on the chart (the library's not-found index, -1, for a set not there). */
data class BetRange(val upIndex: Int, val downIndex: Int)
