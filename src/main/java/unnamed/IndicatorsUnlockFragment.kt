package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import coil.load
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.filterNotNull

/**
 * The indicators summary screen's views (layout indicators_summary_fragment): the picture, the
 * title, the description and the action button IndicatorsSummaryBinder's simple layout binds.
 */
class IndicatorsSummaryBinding(
    @JvmField val rootView: View,
    @JvmField val image: ImageView,
    @JvmField val titleView: TextView,
    @JvmField val descriptionView: TextView,
    @JvmField val actionButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmField
        val inflater: BindingInflater = { layoutInflater: LayoutInflater, parent: ViewGroup?, attach: Boolean ->
            val view = layoutInflater.inflate(R.layout.indicators_summary_fragment, parent, attach)
            IndicatorsSummaryBinding(
                view,
                view.findViewById(R.id.indicators_summary_icon_image)!!,
                view.findViewById(R.id.indicators_summary_title)!!,
                view.findViewById(R.id.indicators_summary_current_investment_description)!!,
                view.findViewById(R.id.indicators_summary_activate_button)!!,
            )
        }
    }
}

/**
 * The indicators summary (unlock) screen, ScreenName.INDICATORS_UNLOCK: RobotChartPresenter's
 * showIndicatorsSummary emits its content (UnlockIndicatorsBottomSheetDataProvider) and opens it
 * (goToIndicatorsSummaryScreen); no first-commit file holds the screen. It shows the content as
 * IndicatorsSummaryBinder's simple layout does (picture, title, description); the button runs the
 * content's action (activate the account, or open the indicator selection).
 */
class IndicatorsUnlockFragment(private val content: UnlockIndicatorsBottomSheetDataProvider) : ViewModelScreenFragment() {

    override fun getBindingInflater(): BindingInflater = IndicatorsSummaryBinding.inflater

    override fun onViewReady() {
        val views = binding as IndicatorsSummaryBinding
        content.data.filterNotNull().collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { data ->
            views.image.load(data.imageUrl)
            views.titleView.setText(data.titleRes)
            views.descriptionView.setText(data.descriptionRes)
            views.actionButton.setOnClickListener { data.action() }
        }
    }
}
