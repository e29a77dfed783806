/*
 * Pairs a DialogStateKey with an optional Boolean flag, exposed as Any?.
 */
package unnamed

class PropertyPair(@JvmField public val key: DialogStateKey, flag: Boolean?) {
    @JvmField
    public val flag: Any? = flag
}
