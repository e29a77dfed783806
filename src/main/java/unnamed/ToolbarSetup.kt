package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.widget.Toolbar

/** Makes this toolbar the activity's action bar (an AppCompat activity's; others keep theirs). */
fun Toolbar.applyToolbar(activity: FragmentActivity) {
    (activity as? AppCompatActivity)?.setSupportActionBar(this)
}
