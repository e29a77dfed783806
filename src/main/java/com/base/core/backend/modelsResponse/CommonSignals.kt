/*
 * Holds CommonSignal objects in a map keyed by string.
 */
package com.base.core.backend.modelsResponse

data class CommonSignals(
    val result: Map<String, CommonSignal>
)
