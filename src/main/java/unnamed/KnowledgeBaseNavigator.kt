package unnamed

class KnowledgeBaseNavigator(
    val router: ScreenRouter,
    val screensProvider: ScreensProvider,
    val dialogsScreensProviderApi: DialogScreensProvider,
    val knowledgeBaseUrlProviderApi: DeepLinksHandlerProvider,
) : SupportCallbacks {

    /** The support screens' help pages (a popular question's article) open in the knowledge-base page. */
    override fun openUrl(url: String) = openKnowledgeBase(url)

    fun openKnowledgeBase(url: String) {
        // The URL goes to the deep-link handler before the screen is opened.
        knowledgeBaseUrlProviderApi.deepLinksHandler.handle(url)
        // The cast means this only works with ScreensProviderImpl; any other provider throws
        // ClassCastException.
        val provider = screensProvider as ScreensProviderImpl
        val key = ScreenName.KNOWLEDGE_BASE.value
        val screens = provider.screens
        // The knowledge-base screen's fragment is NavFragment (KnowledgeBaseWebViewFragment is its views).
        // The screen is built once from the registered fragment provider and cached afterwards
        if (!FragmentScreens.isCached(NavFragment::class.java, screens)) {
            // A missing provider for NavFragment fails loudly here instead of navigating to
            // nothing.
            val fragment = provider.fragmentProviders[NavFragment::class.java]?.get()
                ?: throw IllegalStateException(FragmentScreens.errorMessage("No such fragment ", NavFragment::class.java))
            FragmentScreens.cache(
                fragment,
                false,
                48,
                screens,
                FragmentScreens.createScreen(fragment, key, NavFragment::class.java),
            )
        }
        // Runs on every call, so after the first build the cached screen is reused.
        router.navigateTo(
            FragmentScreens.cached(NavFragment::class.java, screens),
            false,
        )
    }
}
