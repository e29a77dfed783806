package unnamed

/** A mutable flag shared between the code that sets it and the code that reads it. */
class BooleanHolder(@JvmField var value: Boolean = false)
