package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The rate-us dialog's star callbacks for the account screen ([LaunchConfig]), chosen by [index]:
 * 0 (rating the app in the store) opens the app's store page, 1 (the star count changed) keeps the
 * stars as the user's rating ([AppRatingProvider]).
 */
class RateUsCallback(private val router: AccountRouter, private val index: Int) : (Int) -> Unit {

    init {
        require(index == 0 || index == 1) { "No rate-us callback $index" }
    }

    override fun invoke(stars: Int) {
        when (index) {
            0 -> openStorePage()
            else -> router.viewModelScope.launch { router.appRatingProvider.save(stars) }
        }
    }

    /** The store app's page of this app, else the store's web page where no store app is installed. */
    private fun openStorePage() {
        val context = router.packageNameProvider.context
        val packageName = context.packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
