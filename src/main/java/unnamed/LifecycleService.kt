/*
 * A Service base class that forwards its callbacks to a ServiceLifecycleDispatcher so the service
 * can serve as a LifecycleOwner. Each callback notifies the dispatcher before calling super, so
 * observers get create, start and destroy events in step with the service. Subclasses that
 * override these methods must call super.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.annotation.CallSuper

import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher

abstract class LifecycleService : Service(), LifecycleOwner {
    private val dispatcher = ServiceLifecycleDispatcher(this)

    final override val lifecycle: Lifecycle
        get() = dispatcher.lifecycle

    @CallSuper
    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    @CallSuper
    override fun onDestroy() {
        dispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    @CallSuper
    final override fun onStart(intent: Intent?, startId: Int) {
        dispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    /**
     * The base onStartCommand calls the deprecated onStart, which is where the start event is
     * dispatched.
     */
    @CallSuper
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    @CallSuper
    override fun onBind(intent: Intent): IBinder? {
        // Binding counts as a start for the lifecycle; subclasses return their own binder.
        dispatcher.onServicePreSuperOnBind()
        return null
    }
}
