/*
 * Holds the flow holder that is passed in as its rotation provider.
 */
package unnamed

class RotationHolder(val rotationProvider: FlowHolder)
