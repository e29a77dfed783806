package unnamed

/**
 * The robot screen's "connecting" part (the parts registry's robot part 7): shown while the
 * started robot connects (layout active_robot_connecting_fragment), over the view-model factory.
 */
class PartsFragmentEleven(val viewModelFactory: ViewModelFactory) :
    ViewModelFragment<Any, ActiveRobotConnectingFragmentBinding>() {

    override fun getBindingInflater(): BindingInflater =
        { inflater, container, attach -> ActiveRobotConnectingBindingInflater.invoke(inflater, container, attach) }
}
