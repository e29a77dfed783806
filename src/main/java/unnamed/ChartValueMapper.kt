package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Builds the mutable state flows chart and screen state is kept in. */
object ChartValueMapper {
    @JvmStatic fun booleanStateOf(value: Boolean): MutableStateFlow<Boolean> = MutableStateFlow(value)
    @JvmStatic fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> createStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> of(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> wrapNullable(value: T?): MutableStateFlow<T?> = MutableStateFlow(value)
}
