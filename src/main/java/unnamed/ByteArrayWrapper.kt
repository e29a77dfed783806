/*
 * Wraps a raw byte array so it can serve as a ContentNode.
 */
package unnamed

public class ByteArrayWrapper(public val value: ByteArray) : ContentNode()
