package unnamed

import java.lang.reflect.Field

/**
 * A caller of a field getter.
 *
 * @param field the underlying field to be accessed via this caller
 */
internal class FieldGetter(
    field: Field,
    private val target: Any?,
) : AbstractFieldCaller(field, isSetterNeeded = false), Caller {

    /**
     * Returns value of the referenced field.
     */
    override fun getFieldValue(args: Array<*>): Any? {
        // Validates the argument array against this caller before reading, so a wrong count fails
        // here rather than inside reflection.
        ViewFinder.checkArguments(this, args)
        return (member as Field).get(target)
    }

}
