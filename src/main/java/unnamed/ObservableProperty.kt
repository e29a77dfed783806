/*
 * Property delegate that holds a value; reads return it, and writes replace it unless
 * valueOptions.readOnly is set, which throws IllegalStateException.
 */
package unnamed

public class ObservableProperty<T>(initialValue: T, public val valueOptions: ValueOptions) {

    public var value: T = initialValue

    public operator fun getValue(ref: Any?, property: KProperty<Any>): T {
        return value
    }

    public operator fun setValue(ref: Any?, property: KProperty<Any>, value: T) {
        // Checked on every write, so later changes to readOnly take effect.
        if (valueOptions.readOnly) throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
        this.value = value
    }

    public fun describe(): String {
        return "ObservableProperty(value=$value)"
    }

    override fun toString(): String {
        return describe()
    }
}
