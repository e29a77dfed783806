package unnamed

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountFragment(
    private val viewModelFactory: ViewModelFactory,
    private val partProvider: FragmentParts
) : ViewModelFragment<BaseMenuViewModel, AccountCommonFragmentBinding>() {

    private val scrollHelper: FlagHolder = FlagHolder()

    override fun getPartState(): PartStateInflater<BaseMenuViewModel> = AccountCommonFragmentBindingInflater

    override fun viewModelLazy() = viewModels<MenuViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Menu items
        val menuItems = viewModel!!.menuItems
        val menuOwner = viewLifecycleOwner
        menuOwner.lifecycleScope.launch {
            // Menu state is collected only while the view is at least started, so rendering stops
            // when it goes to the background.
            menuOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                menuItems.collect { renderState(it) }
            }
        }

        // Events
        val events = viewModel!!.events
        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch {
            // Events keep being collected from creation until the view is destroyed, so an event
            // sent while stopped is still handled.
            eventsOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                events.collect { handleEvent(it) }
            }
        }

        // Scroll helper
        scrollHelper.scope = lifecycleScope
        binding
            .nestedScrollView
            ?.setOnScrollChangeListener(ScrollChangeListener(scrollHelper))

        // Attach the account parts (from the main queue: a part's readiness resumes this inside
        // that part's own transaction, which must end before the next part is added)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { attachParts() }
    }

    private suspend fun attachParts() {
        // Each placeholder is attached before its section is selected in the view model, one entry
        // at a time in map order.
        mapPartsToInfo(binding).forEach { entry ->
            attachPart(entry.key)
            viewModel!!.selectMenuItem(entry.value)
        }
    }

    suspend fun attachPart(part: ViewGroup) {
        val id = part.id
        val fragmentManager = childFragmentManager
        val parts = partProvider.partsProvider as PartsFragmentRegistry
        // Pick the part that belongs to this placeholder; unknown placeholders are skipped
        val request = when (id) {
            R.id.account_main_info_part_placeholder -> parts.accountFragment1
            R.id.account_balance_part_placeholder -> parts.accountFragment2
            R.id.account_settings_placeholder -> parts.accountFragment3
            R.id.account_logout_part_placeholder -> parts.accountFragment4
            else -> null
        }
        if (request != null) {
            // The part is added only when the container has none yet, so a recreated view does not
            // stack duplicates.
            partProvider.fragmentPartManager.addFragmentIfAbsent(
                fragment = request,
                containerId = id,
                fragmentManager = fragmentManager
            )
        }
        // The placeholder is hidden even when no part matched its id.
        part.alpha = 0F
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown, once per destroyed view.
        partProvider.partsProvider.dispatch(PartsType.ACCOUNT)
    }

    override fun onShown() {
        // The flag is only set on API 27 and below
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            scrollHelper.flag = true
        }
        // With no scope set yet, the flag is not reset.
        scrollHelper.scope?.launch { DelayedFlagReset(scrollHelper)(this) }
    }

    /**
     * The sections' state (true once every part is in its placeholder, MenuViewModel's menuItems):
     * the placeholders, hidden while their parts are added, are shown together.
     */
    private fun renderState(allAttached: Any?) {
        if (allAttached != true) return
        mapPartsToInfo(binding).keys.forEach { it.animate().alpha(1F) }
    }

    /** The prompt to open the notification settings (MenuViewModel's events): the app's notification settings open. */
    private fun handleEvent(event: Any?) {
        startActivity(
            android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        )
    }

    private companion object {
        fun mapPartsToInfo(parts: AccountCommonFragmentBinding): Map<ViewGroup, AccountSection> {
            return mapOf(
                parts.mainInfo to AccountSection.MAIN_INFO,
                parts.balance to AccountSection.BALANCE,
                parts.settings to AccountSection.SETTINGS,
                parts.logout to AccountSection.LOGOUT
            )
        }
    }
}
