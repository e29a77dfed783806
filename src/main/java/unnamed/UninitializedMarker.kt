/*
 * A singleton with no members, usable as a distinct marker value.
 */
package unnamed

internal object UninitializedMarker
