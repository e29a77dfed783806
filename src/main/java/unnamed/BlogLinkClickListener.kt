/*
 * Handles a click in one of two ways fixed by mode, with the screen taken from the owner's view
 * model callback. In mode 0 it opens a fixed blog address in an outside app. In any other mode it
 * tells the router to go to the provider's current screen key.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View

class BlogLinkClickListener(
    private val owner: TargetFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val screen =
            when (mode) {
                0 -> (owner.viewModel as StubViewModel).callback as BlogScreen
                else -> (owner.viewModel as StubViewModel).callback as BaseScreenRouter
            }

        when (mode) {
            0 -> {
                val context = (screen as BlogScreen).context
                val uri = Uri.parse("https://blog.broker.example/")

                val intent = Intent(Intent.ACTION_VIEW, uri)
                // A context that is not an Activity cannot start one without a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // If no installed app can open the link, the click does nothing and avoids
                // ActivityNotFoundException.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }

            else -> {
                val screenKey = (screen as BaseScreenRouter).screensProvider.currentScreenKey()
                screen.router.navigate(screenKey)
            }
        }
    }
}
