/*
 * Declares an internal object with no members or state.
 */
package unnamed

internal object ItemCallbacks
