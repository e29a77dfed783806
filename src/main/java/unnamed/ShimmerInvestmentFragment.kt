package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The robot screen's current-investment part (the parts registry's robot part 5,
 * investmentFragment): the card of layout robot_current_investment, bound by
 * RobotCurrentInvestmentInflater into [ShimmerItemBinding], over the view-model factory.
 */
class ShimmerInvestmentFragment(val viewModelFactory: ViewModelFactory) :
    ViewModelFragment<Any, ShimmerItemBinding>() {

    override fun getBindingInflater(): BindingInflater =
        { inflater, container, attach -> RobotCurrentInvestmentInflater.invoke(inflater, container, attach) }

    /** The robot chart's presenter, the activity's (the robot's chart parts share it); ClickDispatcher's clicks go to it. */
    val investmentViewModel: Any?
        get() = ViewModelProvider(requireActivity(), viewModelFactory)[RobotChartPresenter::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the indicators summary card opens the summary (ClickDispatcher 2)
        view.findViewById<View>(R.id.robot_current_investment_indicators_summary)!!.setOnClickListener(ClickDispatcher(this, 2))
    }
}

/** Runs [task] in [viewModel]'s scope (ClickDispatcher's start and stop), as [launchFor] does. */
fun launchTask(viewModel: ViewModel, task: suspend () -> Unit) {
    launchFor(viewModel) { task() }
}
