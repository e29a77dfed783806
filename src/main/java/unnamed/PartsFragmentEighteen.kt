package unnamed

/**
 * The robot screen's banner part (the parts registry's bannerFragment, in none of its groups; the
 * robot fragment's bannerPart placeholder), over the view-model factory (IndexedLambda case 4
 * reads it). The first commit gives no layout or binding inflater for it, so it shows no view yet;
 * what the banner shows is RobotBannerViewModel's (visibilityFlow).
 */
class PartsFragmentEighteen(val viewModelFactory: ViewModelFactory) : ViewModelScreenFragment()
