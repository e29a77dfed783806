package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The stub game's results screen (ScreenName.STUB_RESULTS, layout stub_results_fragment): the
 * win/lose picture, title and subtitle, with "try again" and "learn more" buttons
 * (BlogLinkClickListener's modes 1 and 0). The stub game opens it with its bet's result
 * ([results], NavigationState); the switch classes build it over the view-model factory alone
 * (ServiceFactory3 9, ServiceFactory 17).
 */
class TargetFragment @JvmOverloads constructor(val viewModelFactory: ViewModelFactory, private val results: NavigationState? = null) :
    ViewModelFragment<Any, StubResultsFragmentBinding>() {

    override fun getBindingInflater(): BindingInflater =
        { inflater, container, attach -> StubResultsFragmentBindingInflater.invoke(inflater, container, attach) }

    /** Shows the result as ClickAction 3 and 2 do: a win's or a loss's picture and title, the same subtitle. */
    override fun startObserving() {
        val results = results ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            results.state.filterNotNull().collect { result ->
                val won = result == FragmentArgs.WIN
                binding.stubResultsImage.setImageResource(if (won) DrawableIds2.img_stub_results_win else DrawableIds2.img_stub_results_lose)
                binding.stubResultsTitleText.setText(if (won) StringResources.seems_like_you_pro_title else StringResources.almost_there_text)
                binding.stubResultsSubtitleText.setText(StringResources.try_again_get_info_text)
            }
        }
    }
}

/** ClickAction 2's name for the results screen (it shows the result's picture, title and subtitle on it). */
typealias BindingFragment = TargetFragment
