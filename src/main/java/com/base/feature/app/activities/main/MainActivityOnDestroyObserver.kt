/*
 * Stops the activity's background services on ON_DESTROY, but only when the activity is finishing,
 * so a destroy caused by a configuration change leaves them running.
 */
package com.base.feature.app.activities.main

import unnamed.BaseActivity
import unnamed.EventObserver
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleOwner

class MainActivityOnDestroyObserver(val activity: BaseActivity) : EventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        if (event == LifecycleEvent.ON_DESTROY && activity.isFinishing) {
            activity.stopBackgroundServices()
        }
    }
}
