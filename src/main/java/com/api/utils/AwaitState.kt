package com.api.utils

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import unnamed.EventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import unnamed.LifecycleEventMapper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle.State as LifecycleState

/**
 * Suspends the current coroutine until this [Lifecycle] emits the event that brings it up to
 * [state]. Returns at once if the lifecycle is already destroyed, and cancels the wait if it
 * gets destroyed meanwhile.
 */
suspend fun Lifecycle.awaitState(state: LifecycleState) {
    // A destroyed lifecycle never moves up again, so waiting would never end.
    if (currentState == LifecycleState.DESTROYED) {
        // Nothing to wait for on a destroyed lifecycle, so return early.
        return
    }

    // The observer to remove once the wait ends, however it ends.
    var registeredObserver: EventObserver? = null

    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val lifecycleState: LifecycleEvent = LifecycleEventMapper.getUpEvent(state)
                ?: throw IllegalArgumentException("no event brings a lifecycle up to $state")
            // an observer that checks for the event we are waiting for.
            val observer = object : EventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
                    // Also stop waiting once the lifecycle is destroyed
                    if (event == lifecycleState)
                        cont.resume(Unit)
                    if (event == LifecycleEvent.ON_DESTROY)
                        // Cancelling makes the suspended call throw CancellationException rather
                        // than return.
                        cont.cancel(null)
                }
            }
            registeredObserver = observer
            addObserver(observer)
        }
    } finally {
        // Runs on resume, cancel or external cancellation, so the observer never outlives the
        // wait.
        registeredObserver?.let(::removeObserver)
    }
}
