/*
 * Declares a singleton object that has no members and no state.
 */
package unnamed

object NoOpHolder
