package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/*
 * kotlinx.coroutines' read-only views of a mutable flow, under the names of its private wrapper
 * classes that the decompiled view models construct: collectors see every value the owner sets or
 * emits, and cannot set or emit themselves.
 */

fun <T> ReadonlyStateFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

fun <T> ReadonlySharedFlow(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()
