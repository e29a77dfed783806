/*
 * One click listener class serves three unrelated views and picks its action from kind, which the
 * chosen constructor fixes. Kind 0 finishes an action callback, kind 1 forwards a menu item to the
 * holder's callback, and any other kind handles a trading panel's account-activation toggle. The
 * target and source fields hold whatever each branch needs and are cast back on every click.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.ActionBarContextView

class DispatchingClickListener : View.OnClickListener {
    /**
     * Branch selector, set to 0, 1 or 2 by the constructors and never changed afterwards.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    @JvmField
    val source: Any

    /**
     * Показывает выбор счёта активации, если переключатель включён,
     * иначе запускает [AccountToggleJob].
     */
    constructor(
        owner: RobotTradingPanelViewModel,
        toggleState: ToggleState,
    ) {
        kind = 2
        target = owner
        source = toggleState
    }

    /**
     * Передаёт пункт меню [MenuItemHolder] в callback окна.
     */
    constructor(
        holder: ActionMenuHolder
    ) {
        kind = 1
        source = holder
        // The menu item is built once here, so every click passes the same instance to the
        // callback.
        target = MenuItemHolder(
            holder.view.context,
            holder.menu
        )
    }

    /**
     * Завершает [ActionCallback] по клику.
     */
    constructor(
        view: ActionBarContextView,
        actionCallback: ActionCallback
    ) {
        kind = 0
        source = view
        target = actionCallback
    }

    override fun onClick(v: View?) {
        when(kind) {
            0 -> (target as ActionCallback).finish()
            1 -> {
                val holder = source as ActionMenuHolder
                val callback = holder.callback
                // Clicks do nothing while no callback is set or the holder is disabled.
                if (callback != null && holder.enabled) {
                    callback.onMenuItemSelected(0, target as MenuItemHolder)
                }
            }
            else -> {
                val owner = target as RobotTradingPanelViewModel
                // Throws if the panel's viewModel is null or is not an AccountActivationViewModel.
                val viewModel = owner.viewModel!! as AccountActivationViewModel
                val state = source as ToggleState
                if (state.enabled) {
                    // Account selection stays disabled while the event is reported and the
                    // selection screen opens as a new root, then it is enabled again.
                    viewModel.setAccountSelectionEnabled(false)
                    val event = FrequentEvent.ACTIVATION_ACCOUNT_SHOW
                    val params = AnalyticsParams(ChatTarget.REAL_ACCOUNT.value)
                    viewModel.reporter.reportEvent(event, params)
                    val popper = viewModel.callbacks
                    val screen = popper.screens.activationAccountSelection()
                    popper.router.openNewRootScreen(screen, false)
                    viewModel.setAccountSelectionEnabled(true)
                } else {
                    // When the toggle is off, AccountToggleJob is launched in the view model's
                    // scope instead.
                    val scope = ScopeProvider.scopeOf(viewModel)
                    CoroutineLauncher.launch(scope, null, null, AccountToggleJob(viewModel, null), 3)
                }
            }
        }
    }

}
