package unnamed

import android.content.Context

import androidx.annotation.LayoutRes

import com.github.mikephil.charting.components.MarkerView

/** The app's chart markers (BetMarkerView, IndicatorChartMarker): a marker made from the layout [layoutRes]. */
abstract class BaseMarkerView(@LayoutRes layoutRes: Int, context: Context) : MarkerView(context, layoutRes)
