/*
 * Adapts an optional callback into a Function1 whose behavior is fixed by kind: Boolean
 * notification, Boolean result, Item-to-string mapping, or error rebuilding.
 */
package unnamed

class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<Any?, Any?>?,

    ) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val callback = this.callback
        // Kinds 0 and 1 take the same path; value must be a Boolean or the cast throws.
        return when (this.kind) {
            0 -> {
                dispatch(value as Boolean)
                Unit
            }

            1 -> {
                dispatch(value as Boolean)
                Unit
            }

            2 -> {
                // A null callback throws here, as does a non-Boolean result.
                callback!!.invoke(value) as Boolean
            }

            3 -> {
                val item = value as Item
                callback!!.invoke(item).toString()
            }

            else -> {
                // Rebuilds the error through the callback and keeps it only if its message is preserved
                val error = value as Throwable
                runCatching {
                    val rebuilt = callback!!.invoke(error) as Throwable
                    // The rebuilt error is also kept when its message equals the original's
                    // toString(); any exception in this block yields null.
                    if (error.message != rebuilt.message && rebuilt.message != error.toString()) null else rebuilt
                }.getOrNull()
            }
        }
    }

    /**
     * With a null callback this does nothing.
     */
    fun dispatch(value: Boolean) {
        when (this.kind) {
            0 -> {
                callback?.invoke(value)
            }

            else -> {
                callback?.invoke(value)
            }
        }
    }
}
