package unnamed

/**
 * The stub game's results screen (ScreenName.STUB_RESULTS, layout stub_results_fragment): the
 * win/lose picture, title and subtitle, with "try again" and "learn more" buttons
 * (BlogLinkClickListener's modes 1 and 0). FragmentLoadLambda opens it after a stub game; the
 * switch classes build it over the view-model factory alone (ServiceFactory3 9, ServiceFactory 17).
 */
class TargetFragment(val viewModelFactory: ViewModelFactory) :
    ViewModelFragment<Any, StubResultsFragmentBinding>() {

    override fun getBindingInflater(): BindingInflater =
        { inflater, container, attach -> StubResultsFragmentBindingInflater.invoke(inflater, container, attach) }
}

/** ClickAction 2's name for the results screen (it shows the result's picture, title and subtitle on it). */
typealias BindingFragment = TargetFragment
