/*
 * Mirrors a lifecycle owner's current state into a flow, starting at INITIALIZED and overwritten
 * on each received event.
 */
package com.api.core

import unnamed.EventObserver
import unnamed.FlowFactory
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle.State as LifecycleState
import unnamed.StateFlow
import kotlinx.coroutines.flow.StateFlow

class ActivityStateProvider : EventObserver {
    val stateFlow = FlowFactory.create(LifecycleState.INITIALIZED)
    val lifecycleState = StateFlow(stateFlow)

    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        val lifecycle = source.lifecycle
        // The value is read from the source lifecycle, not derived from the event, so the flow
        // matches the owner's state at callback time.
        stateFlow.value = lifecycle.currentState
    }
}
