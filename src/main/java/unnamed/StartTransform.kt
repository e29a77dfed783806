/*
 * Hands remoteData and a TransformBlock wrapping flow and outgoing to context's collectWith.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

suspend fun transform(context: LifecycleHost, remoteData: LifecycleState, flow: DataHolder, outgoing: OutgoingScope) {
	context.collectWith(remoteData, TransformBlock(flow, null, outgoing))
}
