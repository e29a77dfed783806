package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A mutable on/off state. */
typealias BooleanStateFlow = MutableStateFlow<Boolean>

/** A new mutable state flow holding [value] (`BooleanStateFlow(false)`, `BooleanStateFlow<String?>(null)`). */
fun <T> BooleanStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
