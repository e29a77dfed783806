package unnamed

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class AccountFragment(
    private val viewModelFactory: ViewModelFactory,
    private val partProvider: PartProvider
) : ViewModelFragment<AccountViewModel, AccountBinding>() {

    private val scrollHelper: FlagHolder = FlagHolder()

    override fun getPartState(): PartStateInflater<AccountViewModel> = AccountCommonFragmentBindingInflater

    override fun viewModelLazy() = viewModels<AccountViewModelImpl> { viewModelFactory }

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

        // Attach the account parts
        lifecycleScope.launch { attachParts() }
    }

    private suspend fun attachParts() {
        // Each placeholder is attached before its section is selected in the view model, one entry
        // at a time in map order.
        mapPartsToInfo(binding).forEach { entry ->
            attachPart(entry.key)
            viewModel!!.selectMenuItem(entry.value)
        }
    }

    private suspend fun attachPart(part: ViewGroup) {
        val id = part.id
        val fragmentManager = childFragmentManager
        val parts = partProvider.registry
        // Pick the part that belongs to this placeholder; unknown placeholders are skipped
        val request = when (id) {
            R.id.account_main_info_part_placeholder -> parts.mainInfoPart
            R.id.account_balance_part_placeholder -> parts.balancePart
            R.id.account_settings_placeholder -> parts.settingsPart
            R.id.account_logout_part_placeholder -> parts.logoutPart
            else -> null
        }
        if (request != null) {
            // The part is added only when the container has none yet, so a recreated view does not
            // stack duplicates.
            partProvider.handlers.addFragmentIfAbsent(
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
        partProvider.registry.dispatch(PartsType.ACCOUNT)
    }

    override fun onShown() {
        // The flag is only set on API 27 and below
        if (Build.VERSION.SDK_INT <= 27) {
            scrollHelper.flag = true
        }
        // With no scope set yet, the flag is not reset.
        scrollHelper.scope?.launch { scrollHelper.resetFlag() }
    }

    private companion object {
        fun mapPartsToInfo(parts: AccountBinding): Map<ViewGroup, AccountSection> {
            return mapOf(
                parts.mainInfo to AccountSection.MAIN_INFO,
                parts.balance to AccountSection.BALANCE,
                parts.settings to AccountSection.SETTINGS,
                parts.logout to AccountSection.LOGOUT
            )
        }
    }
}
