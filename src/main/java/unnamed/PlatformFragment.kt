/*
 * Hosts a two-page pager, with a chart container and the web platform page, whose tab bars switch
 * pages on click, and ties the trader view model's balance and loading flows to the view.
 * onViewCreated makes child fragments use the activity's fragment factory before it builds the
 * adapter. It then fills each tab bar's ConstraintLayout children pairwise from a fixed tab list
 * and gives each filled tab a TabClickListener with its index. Both onViewCreated and
 * onBindViewModel set isLoading to true whenever it reads false.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import unnamed.BalanceVisibility.Empty
import unnamed.BalanceVisibility.None

class PlatformFragment(
    val screensApi: ScreensProvider,
    val viewModelFactory: ViewModelFactory,
    val binding: FragmentBindingFactory,
) : BoundViewModelFragment<TraderViewModel, FragmentPlatformBinding>(binding) {

    companion object {
        val timeoutMillis = 100.milliseconds

        const val defaultTabIndex = 0

        fun PlatformFragment.getTabLayouts(): List<LinearLayout> {
            // The !! means this is only callable while the view binding exists; TabClickListener
            // checks for it before calling.
            val viewBinding = binding.viewBinding!!
            return listOf(viewBinding.tabChart, viewBinding.tabPlatform)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding.viewBinding!!
        // дочерние фрагменты создаются фабрикой фрагментов активности
        childFragmentManager.fragmentFactory = requireActivity().supportFragmentManager.fragmentFactory

        // List order fixes the page indices: chart container is 0 and platform is 1, matching the
        // tab indices set below.
        val screens = listOf(
            (screensApi as ScreensProviderImpl).get<PlatformChartContainerFragment>(ScreenKey.PLATFORM_PRIVACY_POLICY.value),
            screensApi.platformScreen(),
        ).map { it.screen }

        val pager = viewBinding.viewPager
        pager.adapter = PagerAdapter(screens, childFragmentManager, lifecycle)
        pager.isSaveEnabled = false
        // Pages can then only change through tab clicks, not by swiping.
        pager.isUserInputEnabled = false

        // The pager's first child is taken as its inner RecyclerView and handed to the layout
        // listener.
        val viewPager2 = pager[0] as RecyclerView
        pager.addOnLayoutChangeListener(PageSyncListener(viewPager2, viewBinding))
        // A limit equal to the page count (2) keeps both pages alive off screen.
        pager.offscreenPageLimit = screens.size

        for (tabLayout in getTabLayouts()) {
            val tabsViews = tabLayout.children.filterIsInstance<ConstraintLayout>().toList()
            val data = listOf(
                PlatformTab(StringResources.chart, ImageHelper.ic_tab_chart, ColorRes.primary),
                PlatformTab(AppStringRes.platform_name, ImageHelper.ic_tab_platform, ColorRes.secondary),
            )

            // zip stops at the shorter list, so at most two tabs per bar get content and a
            // listener; forEachIndexed then gives each the index of its page.
            tabsViews.zip(data) { holder, item ->
                holder.findViewById<TextView>(ViewIds.title)!!.setText(item.title)
                holder.findViewById<View>(ViewIds.underline)!!.setBackgroundResource(item.color)
                holder.findViewById<ImageView>(ViewIds.icon)!!.loadHolder(item.icon)
                holder
            }.forEachIndexed { index, holder ->
                holder.setOnClickListener(TabClickListener(index, 1, this))
            }
        }

        val traderViewModel = viewModel!!

        //region hide balance observables
        observe(
            combine(
                traderViewModel.eventsFlow,
                traderViewModel.events,
                traderViewModel.isShowValue,
                traderViewModel.balanceFormatter
            ) { _, executeAnywayBalance, showValue, formatter ->
                if (executeAnywayBalance) return@combine ""
                // The order of checks sets precedence: executeAnywayBalance true yields "" even
                // when showValue is false, e.g. (true, false) gives "", and (false, false) gives
                // the hidden form.
                if (showValue.not()) return@combine formatter.getHiddenBalance()
                return@combine viewModel!!.balance.value
            }
        )
        //endregion

        //region loadingStateFlow
        onState(traderViewModel.hideValueState, state = Lifecycle.State.STARTED) { balanceVisibility ->
            binding.viewBinding?.apply {
                // None shows the loader and Empty shows the label; any other state hides both.
                balanceLoading.setVisible(balanceVisibility is None)
                balanceLabel.setVisible(balanceVisibility is Empty)
            }
        }

        // Emits true only when the current value is false, so a true value is never re-emitted.
        viewModel!!.loadingState.isLoading.apply {
            if (!value) tryEmit(true)
        }
        //endregion
    }

    /**
     * ownerProducer returning this scopes the view model to this fragment and not to its activity.
     */
    override fun provideViewModel() = viewModels<TraderViewModel>(ownerProducer = { this }) { viewModelFactory }

    override fun bindingFactory(): ScreenViewBinder = binding

    override fun onBindViewModel() {
        lifecycleScope.launch {
            // Each appData emission sets loading back to true if it had become false.
            viewModel!!.appData.collect {
                viewModel!!.loadingState.isLoading.apply {
                    if (!value) tryEmit(true)
                }
            }
        }
    }
}

/**
 * The trading screen's platform page: the web trading room (WebViewFragment), under the platform's
 * screen name.
 */
fun ScreensProviderImpl.platformScreen(): ScreenPage =
    ScreenPage(fragmentScreen(ScreenName.PLATFORM.value, WebViewFragment::class.java))

/**
 * A click on one of the trading screen's tabs (kind 1; the fragment sets it on each tab with the tab's
 * index): the pager shows the tab's page at once, and in each tab bar only that tab's underline shows.
 */
class TabClickListener(
    private val index: Int,
    private val kind: Int,
    private val fragment: PlatformFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only kind 1 is handled; any other kind throws through error.
        when (kind) {
            1 -> with(PlatformFragment) {
                val viewBinding = fragment.binding.viewBinding ?: return
                // Passing false switches pages without the smooth scroll.
                viewBinding.viewPager.setCurrentItem(index, false)
                for (tabLayout in fragment.getTabLayouts()) {
                    // The same index is used for every bar, so all bars underline the same tab and
                    // hide the rest.
                    tabLayout.children.filterIsInstance<ConstraintLayout>().forEachIndexed { i, tab ->
                        tab.findViewById<View>(ViewIds.underline)?.visibility =
                            if (i == index) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
            else -> error("TabClickListener: no click of kind $kind")
        }
    }
}
