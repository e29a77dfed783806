/*
 * Holds one ConnectionEstablisher, exposed as a read-only public property.
 */
package unnamed

class ConnectionHolder(val connectionEstablisher: ConnectionEstablisher)
