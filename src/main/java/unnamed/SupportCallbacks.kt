package unnamed

/**
 * What the support screens ask of the app outside them: opening a help page (a knowledge-base
 * article, the full list of questions) by its address (KnowledgeBaseNavigator opens it in the
 * knowledge-base page).
 */
interface SupportCallbacks {
    fun openUrl(url: String)
}
