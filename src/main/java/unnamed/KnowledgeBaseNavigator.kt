package unnamed

class KnowledgeBaseNavigator(
    val router: ScreenRouter,
    val screensProvider: ScreensProvider,
    val dialogsScreensProviderApi: DialogScreensProvider,
    val knowledgeBaseUrlProviderApi: DeepLinksHandlerProvider,
) {

    fun openKnowledgeBase(url: String) {
        // The URL goes to the deep-link handler before the screen is opened.
        knowledgeBaseUrlProviderApi.deepLinksHandler.handle(url)
        // The cast means this only works with ScreensProviderImpl; any other provider throws
        // ClassCastException.
        val provider = screensProvider as ScreensProviderImpl
        val key = NavHost.KNOWLEDGE_BASE.value
        val screens = provider.screens
        // The screen is built once from the registered fragment provider and cached afterwards
        if (!ScreenHelpers.isCached(NavFragment::class.java, screens)) {
            // A missing provider for NavFragment fails loudly here instead of navigating to
            // nothing.
            val fragment = provider.fragmentProviders[NavFragment::class.java]?.get()
                ?: throw IllegalStateException(ScreenHelpers.concat("No such fragment ", NavFragment::class.java))
            ScreenHelpers.cacheScreen(
                fragment,
                false,
                48,
                screens,
                ScreenHelpers.createScreen(fragment, key, NavFragment::class.java),
            )
        }
        // Runs on every call, so after the first build the cached screen is reused.
        router.navigateTo(
            ScreenHelpers.getCached(NavFragment::class.java, screens),
            false,
        )
    }
}
