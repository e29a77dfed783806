package unnamed

/**
 * [ClassType] of a normal class, described by [value].
 */
public data class NormalClass(val value: TypeName) : ClassType()
