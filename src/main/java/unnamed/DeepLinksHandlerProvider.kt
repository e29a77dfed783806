package unnamed

/** Where the knowledge-base navigator hands the address of the page it opens (KnowledgeBaseNavigator.openKnowledgeBase). */
interface DeepLinksHandlerProvider {
    val deepLinksHandler: KnowledgeBaseLinkHandler
}

/**
 * The address handed to the knowledge-base page: the page (NavFragment) loads the last one handed,
 * before any the knowledge base's own address.
 */
class KnowledgeBaseLinkHandler : DeepLinksHandlerProvider {
    @Volatile
    var url: String? = null
        private set

    fun handle(url: String) {
        this.url = url
    }

    override val deepLinksHandler: KnowledgeBaseLinkHandler get() = this
}
