@file:JvmName("SubScreenContainer1dKt")

package unnamed

/** The chart graph's default-tag binding (ComponentGraph's defaultScope); its class is not known. */
@JvmField
val defaultTag: javax.inject.Provider<Any?> = unknownBinding("SubScreenContainer1dKt.defaultTag")
