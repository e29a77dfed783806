/*
 * Keeps PageInfo entries in an insertion-ordered map and builds state updates for
 * updateStateInRepositoryThread from filter, reduce and onUpdated blocks. Subclasses receive
 * changes through the empty open setPages and notify hooks.
 */
package unnamed

open class PageCache(private val loader: PageLoader) {
   /**
    * Insertion order fixes the order of each pages list built from it; re-putting an existing key
    * keeps its position.
    */
   val pages = LinkedHashMap<String, PageInfo>()

   fun reload() = updateStateInRepositoryThread {
      reduce { PageState() }
      onUpdated { state ->
         pages.clear()
         loader.reload()
         setPages(state.pages)
         notifyPagesChanged()
      }
   }

   fun updateStatus(status: String, url: String) = updateStateInRepositoryThread {
      val sessionStatus = SessionStatus.from(status)
      // skip the update when the page already has this status
      filter { pages[url]?.status != sessionStatus }
      reduce { state ->
         val page = pages[url]?.copy(status = sessionStatus, hasOnlineInChat = state.online)
            ?: PageInfo(url, sessionStatus, hasOnlineInChat = state.online)
         putPage(page)
         notifyPageChanged(page)
         // The new state's pages are a snapshot of the map's current values.
         state.copy(pages = pages.entries.map { it.value })
      }
      onUpdated { state -> setPages(state.pages) }
   }

   fun updateTitle(url: String, title: String) = updateStateInRepositoryThread {
      // skip the update when the page already has this title
      filter { pages[url]?.title != title }
      reduce { state ->
         val page = pages[url]?.copy(title = title) ?: PageInfo(url, title = title)
         putPage(page)
         notifyTitleChanged(page)
         // No onUpdated block follows, so a title change never reaches setPages here.
         state.copy(pages = pages.entries.map { it.value })
      }
   }

   fun putPage(page: PageInfo) {
      pages[page.name] = page
   }

   protected open fun setPages(pages: List<PageInfo>) {
   }

   protected open fun notifyPagesChanged() {
   }

   open fun notifyPageChanged(page: PageInfo) {
   }

   protected open fun notifyTitleChanged(page: PageInfo) {
   }
}
