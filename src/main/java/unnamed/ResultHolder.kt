package unnamed

/**
 * A mutable box shared between a lambda or coroutine step and its owner: one side writes [value],
 * the other reads it back later (the role kotlin.jvm.internal.Ref.ObjectRef plays for captured
 * vars). Starts empty (null).
 */
class ResultHolder() {

    @JvmField
    var value: Any? = null

    constructor(value: Any?) : this() {
        this.value = value
    }

    override fun toString(): String = value.toString()
}
