package unnamed

// Names the first commit's files use for MPAndroidChart's classes (stand-in in stubs/libs).

/** Unit conversion: convertDpToPixel, dpToPx. */
typealias ChartUtils = com.github.mikephil.charting.utils.Utils

/** A highlighted point (x, y, data set index). */
typealias ChartHighlight = com.github.mikephil.charting.highlight.Highlight

typealias LineChartData = com.github.mikephil.charting.data.LineData

typealias BaseChartData = com.github.mikephil.charting.data.ChartData

typealias LimitLine = com.github.mikephil.charting.components.LimitLine

/** Built from the limit value, styled as a LimitLine and added to the right axis. */
typealias ChartLimitLine = com.github.mikephil.charting.components.LimitLine

/** Where the x axis is drawn (xAxis.position = XAxisPlacement.BOTTOM). */
typealias XAxisPlacement = com.github.mikephil.charting.components.XAxis.XAxisPosition

/** The line chart view (TradingHistoryLineChart extends it with the three-argument constructor). */
typealias LineChartBase = com.github.mikephil.charting.charts.LineChart
