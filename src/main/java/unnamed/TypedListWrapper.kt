/*
 * Wraps a list with a converter whose result is cast to AbstractEquatableModel.
 */
package unnamed

class TypedListWrapper(
    value: List<*>,
    val type: AbstractEquatableModel,
) : ComputedClassValue(value, { SwitchedFunction(type, 26)(it) as AbstractEquatableModel })
