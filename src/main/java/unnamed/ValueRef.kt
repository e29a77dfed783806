package unnamed

/** A mutable slot a lambda and its caller share (the distinct filter's last key, a layout's cached holder). */
class ValueRef {
    @JvmField
    var value: Any? = null
}
