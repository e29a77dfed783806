package unnamed

/**
 * The robot screen's strategies part (the parts registry's robot part 12, ComponentProvider 237):
 * its title, help icon and the chosen strategy's card (layout robot_fragment_strategies). It is
 * built over the resources, the view-model factory and the trading screens' sheet opener.
 */
class PartsFragmentSixteen(
    val resourceProvider: ResourceProvider,
    val viewModelFactory: ViewModelFactory,
    val bottomSheetDialogCreator: BottomSheetDialogCreator,
) : ViewModelFragment<Any, RobotFragmentStrategiesBinding>() {

    override fun getBindingInflater(): BindingInflater =
        { inflater, container, attach -> RobotStrategiesInflater.invoke(inflater, container, attach) }
}
