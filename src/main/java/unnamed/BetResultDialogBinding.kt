package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.api.feature.graphic.charts.TradingHistoryLineChart
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Views of the bet result sheet (layout bet_result_dialog) that BetResultDialog looks up in
 * onCreateView; the two info entries are the compact settings rows of the opened and closed bet.
 */
class BetResultDialogBinding(
    val rootView: ConstraintLayout,
    val assetIcon: ImageView,
    val assetNameAndPercent: TextView,
    val betAmount: TextView,
    val closedInfoEntry: SettingsCompactBinding,
    val betDirection: ImageView,
    val betDuration: TextView,
    val betDurationIcon: ImageView,
    val openedInfoEntry: SettingsCompactBinding,
    val chart: TradingHistoryLineChart,
    val closeButton: MaterialButton,
    val closedValue: TextView,
    val incomeValue: TextView,
    val loadingPlaceholder: ImageView,
    val loadingShimmer: ShimmerFrameLayout,
    val networkErrorViewsContainer: LinearLayout,
    val noChartErrorViewsContainer: FrameLayout,
    val profitAmount: TextView,
    val tradingHistoryChart: MaterialCardView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
