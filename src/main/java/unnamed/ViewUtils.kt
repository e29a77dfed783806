/*
 * Shares one ViewStateHelper and a reflectively built ViewRenderer, which is null if construction
 * throws, plus a helper that gives many views one visibility.
 */
package unnamed

import android.view.View

object ViewUtils {

    val viewStateHelper = ViewStateHelper()

    val viewRenderer = try {
        ViewRendererImpl::class.java.getDeclaredConstructor().newInstance() as ViewRenderer
    }
    catch (e: Exception) { null }

    fun setViewsVisibility(visibility: Int, views: ArrayList<View>) {
        for (view in views) {
            view.visibility = visibility
        }
    }

}
