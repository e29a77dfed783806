package unnamed

import android.app.Service
import android.os.Binder

/** The binder WebSocketService hands to whoever binds it: it gives them the running service. */
class WebSocketBinder(val service: Service) : Binder()
