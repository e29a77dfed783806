/*
 * Holds predicates for values of one class, and a value matches only when every predicate accepts
 * it.
 */
package unnamed

class ValueValidator(val type: Class<*>) {

    val validators = arrayListOf<(Any) -> Boolean>(DispatchLambda(this, 28))

    fun matches(value: Any): Boolean = validators.all { it.invoke(value) }

    fun addValidator(rule: ValidationRule) {
        validators.add(ValidatorLambda(2, rule))
    }
}
