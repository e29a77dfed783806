/*
 * Shows a toolbar above a tab strip and a swipeable pager, whose pages and titles come from the
 * tab list of a view model shared with the activity. onViewCreated builds the pager adapter, links
 * tabs to pages with TabLayoutMediator and widens each tab's side margins. Two view-lifecycle
 * coroutines then collect tabs2 and pages. Each tabs2 emission detaches the mediator, installs a
 * new adapter built from the emitted list, attaches a new mediator and applies the margins again.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

class TradingHistoryFragment(val viewModelFactory: ViewModelFactory) :
    ViewModelScreenFragment() {

    /**
     * The cast holds only because binder inflates a TradingHistoryBinding.
     */
    override val binding: TradingHistoryBinding get() = super.binding as TradingHistoryBinding

    override val binder: FragmentInflater<TradingHistoryBinding> get() = TradingHistoryFragmentInflater

    /**
     * The cast assumes provideViewModelFactory produced an AccountModeViewModel.
     */
    override fun loadInitialData() {
        (viewModel!! as AccountModeViewModel).loadInitialData()
    }

    // The view model is shared with the hosting activity.
    override fun provideViewModelFactory(): Lazy<AccountModeViewModel> = createViewModelLazy(
        AccountModeViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { viewModelFactory }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.tradingHistoryToolbar
        val pager = binding.tradingHistoryViewPager

        // The first set of pages uses the view model's tabs at view creation, before any tabs2
        // emission.
        pager.adapter = PagerFragmentAdapter(
            this,
            viewModelFactory,
            (viewModel!! as AccountModeViewModel).tabs
        )
        // Turning off saving keeps the pager from storing and restoring its own state, such as the
        // current page, across recreation.
        pager.isSaveEnabled = false
        (pager.getChildAt(0) as RecyclerView).apply {
            // Child 0 of a ViewPager2 is its internal RecyclerView, so the edge overscroll effect
            // is turned off there.
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })

        val tabs = binding.tabLayout
        // Tab i takes its title from the string resource tabs[i].first.
        var mediator = TabLayoutMediator(tabs, pager) { tab, i ->
            tab.text = getString((viewModel!! as AccountModeViewModel).tabs[i].first)
        }
        mediator.attach()

        // Apply the outer margin to every tab view.
        tabs.getChildAt(0).let {
            // Child 0 of the TabLayout is the strip that holds one view per tab.
            val layout = it as ViewGroup
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                (child.layoutParams as LinearLayout.LayoutParams).apply {
                    // With the same margin on both sides, the gap between two adjacent tabs is
                    // twice the dimension.
                    marginStart = getOuterDimension(R.dimen.common_outer_margin)
                    marginEnd = getOuterDimension(R.dimen.common_outer_margin)
                    // The params are reassigned so the child picks up the changed margins.
                    child.layoutParams = this
                }
            }

        }

        binding.tabLayout.requestLayout()

        toolbar.setupWithActivity(requireActivity())

        val state = Lifecycle.State.STARTED

        // Collected only while the view is at least started.
        val tabsUpdates = (viewModel!! as AccountModeViewModel).tabs2
        val tabsOwner = viewLifecycleOwner
        tabsOwner.lifecycleScope.launch {
            tabsOwner.repeatOnLifecycle(state) {
                tabsUpdates.collect {
                    val newTabs = it.map { it.first to it.second }
                    // The old mediator is detached first so it stops tracking the previous adapter
                    // and tabs.
                    mediator.detach()
                    pager.adapter = PagerFragmentAdapter(
                        this@TradingHistoryFragment,
                        viewModelFactory,
                        newTabs
                    )
                    // Titles come from the captured newTabs rather than the view model, so they
                    // match the new adapter by index.
                    mediator = TabLayoutMediator(tabs, pager) { tab, i ->
                        tab.text = getString(newTabs[i].first)
                    }
                    mediator.attach()

                    (tabs.getChildAt(0) as ViewGroup).let {

                        // Attaching rebuilds the tab views, so the margins are applied again to
                        // the new ones.
                        for (i in 0 until it.childCount) {
                            val child = it.getChildAt(i)

                            (child.layoutParams as LinearLayout.LayoutParams).run {
                                marginStart = getOuterDimension(R.dimen.common_outer_margin)
                                marginEnd = getOuterDimension(R.dimen.common_outer_margin)
                                child.layoutParams = this
                            }
                        }
                    }
                }
            }
        }

        // This collector is separate from the tabs collector and runs under the same STARTED
        // bound.
        val pages = (viewModel!! as AccountModeViewModel).pages
        val pagesOwner = viewLifecycleOwner
        pagesOwner.lifecycleScope.launch {
            pagesOwner.repeatOnLifecycle(state) {
                pages.collect { event ->
                    when (event) {
                        is Event.Add -> { }
                        is Event.Remove -> { }
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
