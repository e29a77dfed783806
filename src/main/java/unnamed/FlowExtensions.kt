/*
 * Provides a shared marker object and a flow-wrapping transform extension.
 */
package unnamed

@JvmField
val PLACEHOLDER = Any()

fun DataFlow.transformFlow(transform: FlowTransform): DataFlow = createFlow(TransformFlow(null, transform, this))
