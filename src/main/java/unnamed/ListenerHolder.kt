/*
 * Shares one ListenerImpl over DefaultListener as a static JVM field.
 */
package unnamed

interface ListenerHolder  {
    companion object {
        @JvmField
        val listener = ListenerImpl(DefaultListener)
    }
}
