/*
 * Passes each intent to BidiWrapper.handleIntent and then finishes, both at creation and when a
 * new intent reaches a live instance. Subclasses cannot override either path.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle

abstract class DeepLinkActivity : Activity() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BidiWrapper.handleIntent(this, intent)
        finish()
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passes the newly delivered intent, not the activity's stored intent.
        BidiWrapper.handleIntent(this, intent)
        finish()
    }
}
