/*
 * Field caller that passes its arguments to ViewFinder and, when kind is 1, also writes one of
 * them to the field.
 */
package unnamed

import java.lang.reflect.Field

class ReflectiveFieldAccessor(
    field: Field,
    val kind: Int
) : FieldCaller(field, kind != 2) {

    override fun invoke(args: Array<Any>) {
        when (kind) {
            1 -> {
                ViewFinder.invoke(this, args)
                // The final argument is the value that gets stored.
                val value = CollectionsUtils.last(args)
                setValue(value)
            }
            else -> ViewFinder.invoke(this, args)
        }
    }
}
