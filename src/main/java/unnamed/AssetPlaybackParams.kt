/*
 * Bundles an asset id, its duration, an authentication flag and an optional stream.
 */
package unnamed

import kotlin.time.Duration

data class Params(
    val authenticated: Boolean,
    val assetId: String,
    val duration: Duration,
    val connection: EventStream?,
)
