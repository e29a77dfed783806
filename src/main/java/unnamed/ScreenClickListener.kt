/*
 * Routes a view click to one of many screen actions, chosen by the integer passed at construction.
 * The same class is built with different targets and ids, and onClick casts the target to the type
 * that id expects before acting on it. Most branches hand off to a view model, a fragment's
 * navigator, an analytics reporter or a coroutine task. No state is kept between clicks, and the
 * target and id never change after construction. A target of the wrong type for its id throws
 * ClassCastException on the first click.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.api.feature.analytics.reporters.ReporterApi
import com.google.android.material.materialswitch.MaterialSwitch

// One click listener shared by many screens; dispatchId selects which action runs on target.
class ScreenClickListener(@JvmField val target: Any, @JvmField val dispatchId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val owner = target
        // Ids 0 to 28 each have their own branch except 6, so 6 and any other unlisted id fall to
        // the final branch, which treats the target as a RetryView.
        when (dispatchId) {
            0 -> {
                val taskOwner = owner as BackgroundTaskOwner
                // The task is started on the shared global scope rather than a view model scope.
                CoroutineBuilders.launch(GlobalCoroutineScope.instance, null, null, ScopedLaunchContinuation(taskOwner, null), 3)
            }
            1 -> {
                val fragment = owner as IntroFragment
                val viewModel = fragment.viewModel
                (viewModel as IntroViewModel).onContinueClick()
            }
            2 -> {
                val fragment = owner as SearchInputFragment
                val binding = fragment.binding
                // Moving focus to the root first takes it away from the search field before the
                // keyboard is hidden.
                binding.rootView().requestFocus()
                val context: Context = fragment.requireContext()
                val systemService = ContextCompat.getSystemService(context, InputMethodManager::class.java)
                // If the platform returns no InputMethodManager, the click throws instead of
                // failing silently.
                if (systemService != null) {
                    (systemService as InputMethodManager).hideSoftInputFromWindow(binding.rootView().windowToken, 0)
                } else {
                    throw IllegalStateException("The class is not a supported system service.")
                }
            }
            3 -> {
                val activity = owner as Activity
                // For an Activity that is not an AppCompatActivity, the click does nothing.
                if (activity is AppCompatActivity) {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            4 -> {
                val fragment = owner as OfferFragment
                val viewModel = fragment.viewModel
                (viewModel as OfferViewModel).onOfferClick()
            }
            5 -> {
                val fragment = owner as RefreshFragment
                val viewModel = fragment.viewModel
                val refreshViewModel = viewModel as RefreshViewModel
                // The refresh runs in the view model's own scope.
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(refreshViewModel), null, null, RefreshTask(refreshViewModel, null), 3)
            }
            7 -> {
                val fragment = owner as TabsFragment
                // The currently shown tab decides what is reported, and only a ScreenFragment tab
                // gets a report and a tab change task.
                val value = fragment.tabHost.currentFragment.value as Fragment
                if (value is ScreenFragment) {
                    val screenFragment = value
                    // The settings route is reported under the account screen name. Every other
                    // screen is reported under its own screenName.
                    val same = screenFragment.screenName == ScreenRoute.SETTINGS.value
                    val api: ReporterApi = fragment.reporter
                    if (same) {
                        api.report(AnalyticsEvent.CHANGED, ScreenParams(AnalyticsScreen.ACCOUNT.value))
                    } else {
                        api.report(AnalyticsEvent.CHANGED, ScreenParams(screenFragment.screenName))
                    }
                    CoroutineBuilders.launch(UiExtensions.lifecycleScopeOf(fragment), null, null, TabChangeTask(fragment, null), 3)
                }
            }
            8 -> {
                val fragment = owner as VpnPromoFragment
                val viewModel = fragment.presenter as VpnPromoViewModel
                viewModel.reporter.report(AnalyticsEvent.GO_TO_INSTALL_VPN, null)
                // Opens the store page for a fixed package id, using the view model's context
                // rather than the fragment's.
                UiExtensions.openAppInStore(viewModel.context, "free.vpn.unblock.proxy.turbovpn")
            }
            9 -> {
                val fragment = owner as ReloadFragment
                val viewModel = fragment.viewModel
                val reloadViewModel = viewModel as ReloadViewModel
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(reloadViewModel), null, null, ReloadTask(reloadViewModel, null), 3)
            }
            10 -> {
                val card = owner as ExpandableCard
                // The scene pairs the card's scene root with the expanded layout, so going to it
                // swaps in the expanded view.
                val scene = TransitionScene(card.binding.sceneRoot, card.expandedBinding.rootView())
                val transition = Transitions.create(null, 3)
                transition.addListener(TransitionEndListener(card, 1))
                SceneTransitions.go(scene, transition)
                // onExpanded runs right after the transition starts, not when the end listener
                // fires.
                card.onExpanded.invoke()
            }
            11 -> {
                val fragment = owner as FormFragment
                val viewModel = fragment.viewModel
                val formViewModel = viewModel as FormViewModel
                // Submit only when the form validates; otherwise publish the validation result.
                var valid = true
                // A result other than ValidResult.instance counts as invalid, and the result read
                // on the next line is what gets published.
                if (formViewModel.validator.validate() != ValidResult.instance) {
                    val result = formViewModel.validator.validate()
                    formViewModel.validationError.update(result)
                    valid = false
                }
                // The loading flag is set before the submit task is launched, so the UI can show
                // loading before any work runs.
                if (valid) {
                    formViewModel.isLoading.update(true)
                    CoroutineBuilders.launch(ViewModelScopes.scopeOf(formViewModel), null, null, SubmitTask(formViewModel, null), 3)
                }
            }
            12 -> {
                val captchaFragment = owner as CaptchaFragment
                captchaFragment.close()
            }
            13 -> {
                val holder = owner as ItemViewHolder
                val item = holder.item
                // A holder with no bound item ignores the click.
                if (item != null) {
                    holder.onItemClick.invoke(item)
                }
            }
            14 -> {
                val holder = owner as ActionButtonHolder
                holder.onButtonClick.invoke()
            }
            15 -> {
                val fragment = owner as ConnectFragment
                val viewModel = fragment.viewModel as ConnectViewModel
                CoroutineBuilders.launchInViewModel(viewModel, ConnectTask(viewModel, null))
            }
            16 -> {
                val binding = owner as SettingsItemBinding
                (binding.switchRow.switchView as MaterialSwitch).toggle()
            }
            17 -> {
                val fragment = owner as HomeFragment
                val viewModel = fragment.viewModel as HomeViewModel
                val bannerType = BannerType.HOW_ROBOT_WORKS
                val bannerStore = viewModel.bannerStore
                bannerStore.lastClicked.update(bannerType)
                val value = (viewModel.robotRepository as RobotRepositoryImpl).items.value as List<*>
                viewModel.tutorialPager.open(0, value)
                val entryPoint = EntryPoint.Robot
                val entryPointStore = viewModel.entryPointStore
                entryPointStore.current.update(entryPoint.getPName())
                val direction = viewModel.directions.howRobotWorks()
                viewModel.navigator.navigate(direction, false)
                viewModel.reporter.report(AnalyticsEvent.HOW_ROBOT_WORKS_BANNER_CLICK, null)
            }
            18 -> {
                val binding = owner as ActionRowBinding
                binding.actionButton.performClick()
            }
            19 -> {
                val dialog = owner as ConfirmDialog
                // The dialog is dismissed before its action callback runs.
                dialog.dismiss()
                dialog.params.onAction.invoke()
            }
            20 -> {
                val holder = owner as OptionViewHolder
                val option = holder.option
                // Like the item holder, an option holder with nothing bound ignores the click.
                if (option != null) {
                    holder.onOptionClick.invoke(option)
                }
            }
            21 -> {
                val fragment = owner as CloseFragment
                val viewModel = fragment.viewModel
                // A null viewModel makes this branch throw NullPointerException.
                viewModel!!.onCloseClick()
            }
            22 -> {
                val sheetFragment = owner as SheetFragment
                (sheetFragment.sheetHost as SheetHost).sheet.hide()
            }
            23 -> {
                val fragment = owner as BlockSheetFragment
                (fragment.sheetHost as SheetHost).sheet.hide()
                val viewModel = fragment.viewModel as BlockViewModel
                val name = fragment.block.name
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, null, BlockActionTask(viewModel, name, null), 3)
            }
            24 -> {
                val fragment = owner as AboutFragment
                val viewModel = fragment.viewModel as AboutViewModel
                val state = viewModel.tapCount
                // The taps are counted until they equal the threshold. For example, with a
                // threshold of 5, clicks move the count from 0 to 5, and the next click opens the
                // secret screen and leaves the count at 5.
                if ((state.value as Number).toInt() == TapThresholds.required(viewModel.config)) {
                    val launcher = viewModel.secretScreenLauncher
                    val direction = launcher.directions.secretScreen()
                    launcher.navigator.navigate(direction)
                    CoroutineBuilders.launch(MainCoroutineScope.instance, null, null, SecretScreenTask(launcher, null), 3)
                } else {
                    // The compare-and-set loop reads the count again and retries if another writer
                    // changed it in between, so no increment is lost.
                    var value: Any?
                    do {
                        value = state.value
                    } while (!state.compareAndSet(value, (value as Number).toInt() + 1))
                }
            }
            25 -> {
                val fragment = owner as RestoreFragment
                val viewModel = fragment.viewModel as RestoreViewModel
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, null, RestoreTask(viewModel, null), 3)
            }
            26 -> {
                val fragment = owner as HelpFragment
                val viewModel = fragment.viewModel as HelpViewModel
                val screen = AnalyticsScreen.SUPPORT.value
                val sourceStore = viewModel.supportSourceStore
                sourceStore.screen.update(screen)
                val navigation = viewModel.navigation
                val direction = navigation.directions.support()
                navigation.navigator.navigate(direction, false)
                // The support badge is hidden only after navigation has been requested.
                viewModel.badgeState.visible.update(false)
                val repository = viewModel.supportRepository as SupportRepositoryImpl
                CoroutineBuilders.launch(GlobalCoroutineScope.instance, null, null, SupportSyncTask(repository, null), 3)
            }
            27 -> {
                val fragment = owner as ExitConfirmFragment
                if (fragment.requireActivity() is AppCompatActivity) {
                    // The fragment's own back callback is switched off first, so the back press
                    // dispatched next goes past it instead of being caught by it again.
                    fragment.backCallback.setActive(false)
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            28 -> {
                val searchBar = owner as SearchBar
                val text: EditText? = searchBar.inputField
                // Without an input field nothing happens and onTextCleared is not called. If the
                // field exists but holds no Editable, onTextCleared still runs.
                if (text != null) {
                    val editable: Editable? = text.getText()
                    if (editable != null) {
                        editable.clear()
                    }
                    searchBar.onTextCleared()
                }
            }
            else -> {
                (owner as RetryView).retry()
            }
        }
    }
}
