package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager

/**
 * The Cicerone navigator base: applies the router's commands ([Forward], [ReplaceScreen],
 * [BackToScreen], [Back]) to the fragments of [activity]'s container [containerId] through the
 * fragment back stack. [screens] mirrors that back stack (one [ScreenRoute] per entry, oldest
 * first); it is read back from the fragment manager before each batch.
 */
abstract class BaseAppNavigator(
    val activity: FragmentActivity,
    val containerId: Int,
    val fragmentManager: FragmentManager = activity.supportFragmentManager,
    val fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory,
) : Navigator {

    val screens: MutableList<ScreenRoute> = mutableListOf()

    override fun applyActions(actions: Array<NavigationAction>) {
        fragmentManager.executePendingTransactions()
        copyStackToLocal()
        for (action in actions) {
            applyCommand(action)
        }
    }

    private fun copyStackToLocal() {
        screens.clear()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            val name = fragmentManager.getBackStackEntryAt(i).name ?: continue
            val type = name.lastOrNull()?.let { FragmentTransactionAction.ofSymbol(it) } ?: continue
            screens.add(ScreenRoute(name.dropLast(1), type))
        }
    }

    open fun applyCommand(command: NavigationAction) {
        when (command) {
            is Forward -> forward(command)
            is ReplaceScreen -> replace(command)
            is BackToScreen -> backTo(command)
            is Back -> back()
        }
    }

    open fun forward(command: Forward) {
        commitNewFragmentScreen(command.screen, command.clearContainer, true)
    }

    /** Replaces the top screen: the top back-stack entry is popped and the new screen takes its place. */
    open fun replace(command: ReplaceScreen) {
        if (screens.isNotEmpty()) {
            fragmentManager.popBackStack()
            val removed = screens.removeAt(screens.lastIndex)
            commitNewFragmentScreen(command.screen, removed.type == FragmentTransactionAction.REPLACE, true)
        } else {
            commitNewFragmentScreen(command.screen, true, false)
        }
    }

    /** Pops the top screen, or leaves the activity when the stack is empty. */
    open fun back() {
        if (screens.isNotEmpty()) {
            fragmentManager.popBackStack()
            screens.removeAt(screens.lastIndex)
        } else {
            activityBack()
        }
    }

    open fun activityBack() {
        activity.finish()
    }

    /** Pops back to the screen named by the command (its entry stays), or to the root when it is null or not in the stack. */
    open fun backTo(command: BackToScreen) {
        val screen = command.screen
        if (screen == null) {
            backToRoot()
            return
        }
        val index = screens.indexOfFirst { it.screenKey == screen.name }
        if (index != -1) {
            val forRemove = screens.subList(index + 1, screens.size)
            if (forRemove.isNotEmpty()) {
                fragmentManager.popBackStack(forRemove.first().toString(), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                forRemove.clear()
            }
        } else {
            backToRoot()
        }
    }

    private fun backToRoot() {
        screens.clear()
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun commitNewFragmentScreen(screen: NamedAction, clearContainer: Boolean, addToBackStack: Boolean) {
        val fragment = screen.action.invoke(fragmentFactory) as Fragment
        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        if (clearContainer) {
            transaction.replace(containerId, fragment, screen.name)
        } else {
            transaction.add(containerId, fragment, screen.name)
        }
        if (addToBackStack) {
            val route = ScreenRoute(
                screen.name,
                if (clearContainer) FragmentTransactionAction.REPLACE else FragmentTransactionAction.ADD,
            )
            transaction.addToBackStack(route.toString())
            screens.add(route)
        }
        transaction.commit()
    }
}
