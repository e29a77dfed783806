/*
 * Keeps a fragment-based screen stack for one activity container and drives it from navigation
 * commands. applyCommand is the entry point: it routes each command to navigateTo, backTo or the
 * back-handling branch, then publishes the resulting screen name to a state flow. It also
 * refreshes the activity's back callback. screenKeys (fragment tags, newest last) and
 * currentFragment are shared by every path and must change together. Dialog screens go through the
 * fragment manager's dialog API, while other screens are added to or replaced in the container
 * with animations chosen from screen flags and registry entries.
 */
package unnamed

import android.content.Intent
import android.os.Build

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import javax.inject.Provider as JProvider
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The concrete subclass must also implement ScreenAnimations, because navigateTo and the Back
 * branch cast this to it.
 */
abstract class AppNavigator(val screensApi: JProvider<ScreensProvider>, fragmentActivity: FragmentActivity, containerId: Int, val eventsFlowsProvider: EventsFlowsProvider, val activityOnBackPressedProvider: ActivityOnBackPressedProvider) : BaseAppNavigator(fragmentActivity, containerId) {
    /**
     * The fragment treated as the top screen, either a container fragment or a dialog. Every
     * command path updates it next to screenKeys.
     */
    var currentFragment: Fragment? = null

    /**
     * Starts as an empty string and is set after every applyCommand to the name of the screen then
     * on top.
     */
    val currentScreenKey: MutableStateFlow<String?> = NavigationUtils.createMutableFlow("")
    val screenKeyFlow: ChatStateFlow<String?> = ChatStateFlow(currentScreenKey)

    /** [screenKeyFlow] under the name the main activity reads it by (its navigator state). */
    val stateFlow: ChatStateFlow<String?> get() = screenKeyFlow

    /** [screenKeyFlow] under the name the connection presenter's network watch reads it by. */
    val state: ChatStateFlow<String?> get() = screenKeyFlow

    /**
     * A stack of fragment tags with the newest last. Moving a key to the top is done as remove
     * then add, so a key never appears twice.
     */
    val screenKeys: ArrayList<String> = arrayListOf()

    /**
     * Holds the single activity back callback, registered lazily under "default_callback" so
     * repeated commands reuse it.
     */
    val callbacks = mutableMapOf<String, OnBackPressedCallback>()

    /**
     * When going forward, or going back from a screen whose registry entry has animate set, the
     * outgoing fragment is hidden and capped at STARTED so it can be shown again. Otherwise its
     * registry entry is dropped and the fragment itself is removed.
     */
    fun updateCurrentFragment(ft: FragmentTransaction, isForward: Boolean) {
        val state = getCurrentScreenState()
        currentFragment?.let { cf ->
            if (isForward) {
                ft.hide(cf)
                ft.setMaxLifecycle(cf, Lifecycle.State.STARTED)
            } else if (state?.animate == true) {
                ft.hide(cf)
                ft.setMaxLifecycle(cf, Lifecycle.State.STARTED)
            } else {
                if (cf is ScreenFragment) {
                    val providerImpl = screensApi.get()
                    providerImpl.entries.remove(cf::class.java.canonicalName!!)
                }
                ft.remove(cf)
            }
            // This runs in every branch, including the remove branch, so the outgoing fragment is
            // always told it has lost the top position.
            if (cf is LifecycleCallbacks) {
                cf.onBackPressedHandled()
            }
        }
    }


    /**
     * Dismisses the dialogs above the target before the base navigator unwinds. Example: keys [A,
     * B, D1, D2] with target B give [D1, D2], and only those that are DialogFragments are
     * dismissed. If the name is not in the stack, takeLastWhile returns every key.
     */
    override fun backTo(command: BackToScreen) {
        if (command.screen == null) {
            super.backTo(command)
        } else {
            val name = command.screen.name
            name?.let {
                // dismiss the dialogs shown above the target screen
                screenKeys
                    .takeLastWhile { it != name }
                    .map {
                        fragmentManager.findFragmentByTag(it)
                    }.filterIsInstance<DialogFragment>()
                    .forEach {
                        it.dismiss()
                    }
            }
            super.backTo(command)
        }
    }

    /**
     * Looks up the registry entry by the current fragment's canonical class name. Returns null
     * when there is no current fragment, when the class has no canonical name (local or
     * anonymous), or when no entry matches.
     */
    fun getCurrentScreenState(): FragmentKey? {
        currentFragment?.let {
            it::class.java::getCanonicalName.invoke()?.let {
                val provider = screensApi.get()
                val key = provider.findEntry(it)
                return key
            }
        }
        return null
    }

    /**
     * Public ADD is always mapped to ADD_WITH_HIDE, so forward adds hide the previous screen
     * rather than stacking over it visibly.
     */
    fun navigateTo(screen: NamedAction, type: FragmentTransactionAction) {
        val action = when(type){
            FragmentTransactionAction.ADD -> ReplaceMode.ADD_WITH_HIDE
            FragmentTransactionAction.REPLACE -> ReplaceMode.REPLACE
        }
        val screenKey = screen.name

        if (screen is DialogScreen) {
            val df = screen.dialog

            val fm = fragmentManager
            when (action) {
                ReplaceMode.ADD, ReplaceMode.ADD_WITH_HIDE -> {
                    // The screen under the dialog is capped at STARTED with commitNow, so it is
                    // paused before the dialog appears.
                    currentFragment?.let { cf ->
                        val ft = fm.beginTransaction()
                        ft.setMaxLifecycle(cf, Lifecycle.State.STARTED)
                        ft.commitNow()
                        (cf as? LifecycleCallbacks)?.onBackPressedHandled()
                    }

                    // A dialog that is already added is only shown again. Otherwise showNow adds
                    // it synchronously with the screen key as its tag, which is the tag later
                    // lookups use.
                    if (df.isAdded) {
                        val value: FragmentTransaction = fm.beginTransaction()
                        value.show(df)
                        value.commit()
                    } else {
                        df.showNow(fm, screenKey)
                    }
                }

                ReplaceMode.REPLACE -> error("Replace command on dialog is not allowed. Try adding `clearContainer = false` to `navigateTo` method")
            }

            // The dialog becomes the top key and currentFragment, so Back and SHOW_PREVIOUS treat
            // it like any other screen.
            screenKeys.remove(screenKey)
            screenKeys.add(screenKey)
            currentFragment = df
            eventsFlowsProvider.attachFragment(df)
        } else {
            // No container screen is pushed while a dialog is on top. In that case the call
            // changes neither screenKeys nor currentFragment.
            if (currentFragment !is DialogFragment) {
                val screenFragment: ScreenFragment = screen.action.invoke(fragmentFactory) as ScreenFragment

                val ft = fragmentManager.beginTransaction()
                val containerViewId = containerId
                val fm = fragmentManager
                val cf = fm.findFragmentById(containerViewId)
                val navigator = this as ScreenAnimations

                // True when the new fragment's registry entry has animate set. In that case no
                // transition animations are set here.
                val noAnimate: Boolean =
                    screenFragment::class.java::getCanonicalName.invoke()?.let {
                        (navigator.screensApi.get().findEntry(it))?.animate == true
                    } == true
                // Animations are applied only when the container is empty or holds a
                // ScreenFragment, because screenFlags is read from the outgoing fragment.
                if (!noAnimate && (cf == null || cf is ScreenFragment)) {
                    // The first match wins. PLAIN_ENTER on the new screen, or PLAIN_EXIT on the
                    // old one, gives no animation. FADE on the new screen comes next, then MODAL
                    // on the new screen (scale), then MODAL on the old one (fade-in). Everything
                    // else slides.
                    val animations = when {
                        screenFragment.screenFlags.contains(ScreenFlag.PLAIN_ENTER) ||
                                cf != null && cf.screenFlags.contains(ScreenFlag.PLAIN_EXIT) -> {
                            navigator.noAnimations
                        }

                        screenFragment.screenFlags.contains(ScreenFlag.FADE) -> {
                            navigator.fadeAnimations
                        }

                        screenFragment.screenFlags.contains(ScreenFlag.MODAL) -> {
                            navigator.storiesScaleAnimations
                        }

                        cf != null && cf.screenFlags.contains(ScreenFlag.MODAL) -> navigator.storiesFadeInAnimations

                        else -> { navigator.slideAnimations
                        }
                    }

                    NavigationUtils.setAnimations(ft, animations)
                }
                when (action) {
                    ReplaceMode.REPLACE -> {
                        ft.replace(containerViewId, screenFragment, screenKey)
                        // REPLACE empties the stack, so after the key is added below it holds only
                        // the new screen.
                        screenKeys.clear()
                    }

                    ReplaceMode.ADD -> {
                        if (screenFragment.isAdded) {
                            ft.show(screenFragment)
                        } else {
                            ft.add(containerViewId, screenFragment, screenKey)
                        }
                    }

                    ReplaceMode.ADD_WITH_HIDE -> {
                        updateCurrentFragment(ft, true)
                        if (screenFragment.isAdded) {
                            ft.show(screenFragment)
                        } else {
                            ft.add(containerViewId, screenFragment, screenKey)
                        }
                    }
                }
                // onReady and attachFragment run before commit, so they see a fragment whose
                // transaction has not executed yet.
                ft.setMaxLifecycle(screenFragment, Lifecycle.State.RESUMED)
                screenKeys.remove(screenKey)
                screenKeys.add(screenKey)
                currentFragment = screenFragment
                screenFragment.onReady()
                eventsFlowsProvider.attachFragment(screenFragment)
                ft.commit()
            }
        }
    }

    override fun applyCommand(command: NavigationAction) {
        // Drops the top key without removing its fragment and shows the screen now on top.
        // removeLast throws on an empty stack.
        if (command == DismissEvent2.SHOW_PREVIOUS) {
            val ft = fragmentManager.beginTransaction()
            screenKeys.removeLast()
            attachTopScreen(ft)
            ft.commitNow()
        } else {
            if(command == DismissEvent2.DISMISS_ALL_DIALOGS){
                dismissAllDialogs(fragmentManager)
            } else if (command == DismissEvent2.MINIMIZE_APP) {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            } else {
                when (command) {
                    is Back -> {
                        // A WindowAnimationDialogFragment dismisses itself. Because apply returns
                        // the non-null dialog, the run block is skipped.
                        val cf = currentFragment
                        (cf as? WindowAnimationDialogFragment)
                            ?.apply {
                                dismiss()
                            } ?: run {
                            val ft = fragmentManager.beginTransaction()
                            val navigator = this as ScreenAnimations
                            // Exit animations are skipped when the current fragment's registry
                            // entry has animate set. Note the order differs from forward: MODAL
                            // comes first, then PLAIN_EXIT, then FADE, and the default slides to
                            // the right.
                            if (cf?.let {
                                it.javaClass.canonicalName?.let {
                                    navigator.screensApi.get().findEntry(it)?.animate == true
                                } ?: false
                            } == true) {
                            } else {
                                (cf as? ScreenFragment)?.screenFlags?.let { flags ->
                                    NavigationUtils.setAnimations(
                                        ft,
                                        when {
                                            flags.contains(ScreenFlag.MODAL) -> {
                                                navigator.storiesFadeInAnimations
                                            }

                                            flags.contains(ScreenFlag.PLAIN_EXIT) -> {
                                                navigator.noAnimations
                                            }

                                            flags.contains(ScreenFlag.FADE) -> {
                                                navigator.fadeAnimations
                                            }

                                            else -> { navigator.rightSlideAnimations
                                            }
                                        }
                                    )
                                }
                            }

                            // With two or more keys, the top screen is removed or hidden and the
                            // one below is restored in a synchronous commit. With one key left,
                            // back leaves the app via the home intent instead of emptying the
                            // stack.
                            if (screenKeys.size > 1) {
                                updateCurrentFragment(ft, false)
                                screenKeys.removeLast()
                                attachTopScreen(ft)
                                ft.commitNow()
                            } else {
                                val intent = Intent(Intent.ACTION_MAIN)
                                intent.addCategory(Intent.CATEGORY_HOME)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                activity.startActivity(intent)
                            }
                        }
                    }

                    is ReplaceScreen -> {
                        val replaceTo = command.screen
                            ?: throw TypeCastException("null cannot be cast to non-null type com.github.terrakok.cicerone.androidx.AppScreen")

                        // If the base navigator's screens list has entries, the last one is popped
                        // and its transaction type is reused for the new screen. Otherwise the
                        // container is replaced outright.
                        if (replaceTo is NamedAction) {
                            when {
                                screens.isNotEmpty() -> {
                                    fragmentManager.popBackStack()
                                    val replacedScreen = screens.removeAt(screens.size - 1)
                                    navigateTo(replaceTo, replacedScreen.type)
                                }

                                else -> {
                                    navigateTo(replaceTo, FragmentTransactionAction.REPLACE)
                                }
                            }
                        }
                    }

                    is Forward -> {
                        val screen = command.screen
                            ?: throw TypeCastException("null cannot be cast to non-null type com.github.terrakok.cicerone.androidx.AppScreen")
                        // clearContainer true maps to REPLACE, which clears screenKeys. false or
                        // null maps to ADD.
                        if (screen is NamedAction) {
                            navigateTo(
                                screen, when (command.clearContainer) {
                                    true -> FragmentTransactionAction.REPLACE
                                    else -> FragmentTransactionAction.ADD
                                }
                            )
                        }
                    }

                    is BackToScreen -> {
                        backTo(
                            command
                        )
                    }
                }
            }
        }

        command.toString()
        // This is computed after the command has run. For Back and SHOW_PREVIOUS it therefore
        // names the screen now on top, falling back to its tag and then to an empty string.
        val fragmentName: String = when (command) {
            is Forward -> command.screen.name
            is ReplaceScreen -> command.screen.name
            is BackToScreen -> command.screen?.name.orEmpty()
            is Back, DismissEvent2.SHOW_PREVIOUS -> getCurrentScreenState()?.name ?: screenKeys.lastOrNull().orEmpty()
            else -> ""
        }

        currentScreenKey.value = fragmentName

        // Registered with the activity as lifecycle owner, so the dispatcher removes it when the
        // activity is destroyed.
        val backCallback = callbacks["default_callback"]
            ?: activity.onBackPressedDispatcher.addCallback(activity) {
                applyCommand(Back())
            }.also {
                callbacks["default_callback"] = it
            }

        // The callback is enabled when a custom back handler is set, when there is a screen to
        // return to, or below Android 12 (API 31). Otherwise it is disabled, so the system's own
        // back behaviour applies to the last screen.
        backCallback.isEnabled =
            activityOnBackPressedProvider.onBackPressed != null ||
                    screenKeys.size > 1 ||
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S
    }

    /**
     * Makes the top key's fragment current, adds it if needed, shows it and resumes it within the
     * given transaction. The caller must commit.
     */
    fun attachTopScreen(ft: FragmentTransaction) {
        // The fragment is found by tag first. If the manager no longer has it, a new one is built
        // from the registry entry's action. screenKeys.last() throws when the stack is empty.
        currentFragment = fragmentManager.findFragmentByTag(
            screenKeys.lastOrNull()
        ) ?: screensApi.get()
            .findEntry(screenKeys.last())?.action?.let {
                it.invoke(fragmentFactory) as Fragment?
            }

        currentFragment?.let {
            // If neither lookup produced a fragment, currentFragment stays null and nothing is
            // added or shown.
            if (!it.isAdded) ft.add(containerId, it, screenKeys.last())
            ft.show(it)
            (it as? LifecycleCallbacks)?.onDialogReset()
            eventsFlowsProvider.attachFragment(it)
            ft.setMaxLifecycle(it, Lifecycle.State.RESUMED)
        }
    }

    companion object {
        /**
         * Walks every fragment, and recursively every child fragment manager, so nested dialogs
         * are dismissed too. dismissAllowingStateLoss lets this run even after the state has been
         * saved.
         */
        fun dismissAllDialogs(fm: FragmentManager) {
            fm.fragments.forEach {
                if (it is DialogFragment) {
                    it.dismissAllowingStateLoss()
                }
                dismissAllDialogs(it.childFragmentManager)
            }
        }
    }


}
