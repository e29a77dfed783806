package unnamed

/**
 * The robot screen's current-investment part (the parts registry's robot part 5,
 * investmentFragment): the card of layout robot_current_investment, bound by
 * RobotCurrentInvestmentInflater into [ShimmerItemBinding], over the view-model factory.
 */
class ShimmerInvestmentFragment(val viewModelFactory: ViewModelFactory) :
    ViewModelFragment<Any, ShimmerItemBinding>() {

    override fun getBindingInflater(): BindingInflater =
        { inflater, container, attach -> RobotCurrentInvestmentInflater.invoke(inflater, container, attach) }
}
