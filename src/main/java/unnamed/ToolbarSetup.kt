package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

/**
 * Makes the toolbar the activity's action bar (an AppCompat activity's); its navigation (up)
 * button goes back as the activity's back does.
 */
fun Toolbar.setupWithActivity(activity: FragmentActivity) {
    (activity as? AppCompatActivity)?.setSupportActionBar(this)
    @Suppress("DEPRECATION")
    setNavigationOnClickListener { activity.onBackPressed() }
}
