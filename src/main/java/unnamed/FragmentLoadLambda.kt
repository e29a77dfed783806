/*
 * Navigates to the given screen, makes sure the provider map holds a TargetFragment entry by
 * building one from its factory when absent, then pushes that entry onto the back stack.
 */
package unnamed

@Suppress(
    "FoldInitializerAndIfToElvis"
)
suspend fun fragmentLoadLambda(host: BetHolder, screen: FragmentArgs) {
    val navigationState = host.navigationState
    navigationState.router.navigate(screen)
    val hostWrapper = host.hostWrapper
    // The cast throws ClassCastException if the wrapped host is not a HostImpl.
    val provider = hostWrapper.host as HostImpl
    val results = TestResources.STUB_RESULTS.getValue()
    val map = provider.providers

    // “if containsClassName → skip”
    if (!containsClassName(TargetFragment::class.java, map)) {
        var fragment = provider.factories[TargetFragment::class.java]?.get() as BaseScreenFragment?
        if (fragment == null) {
            // Reached when no factory is registered for TargetFragment or the factory returns
            // null.
            throw IllegalStateException("No such fragment " + TargetFragment::class.java)
        }
        storeFragment(fragment, false, 48, map, fragment.getClassName(results, TargetFragment::class.java))
    }

    // кладём фрагмент в стек как FragmentKey
    hostWrapper.backStack.add(
        getByClassName(TargetFragment::class.java, map) as FragmentKey
    )
}
