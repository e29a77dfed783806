package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/**
 * Error item whose text is built once from the kind's debug message and the given format parameters.
 */
class AppError(
    val kind: ErrorKind,
    vararg val formatParams: String,
) : TypeConstructor {

    /**
     * The kind's message is formatted first, then wrapped in the error-type template. A format
     * mismatch throws during construction.
     */
    private val message: String = ErrorType.ERROR_TYPE.debugText
        .format(kind.debugMessage.format(*formatParams))

    override fun getRelatedItems(): List<@kotlin.jvm.JvmSuppressWildcards AppError> = emptyList()

    override val cause: SettingsSource get() = ErrorCauseHolder.settingsSource

    override val isRetryable: Boolean get() = false

    override val items: Collection<@kotlin.jvm.JvmSuppressWildcards AppError> get() = emptyList()

    override val details: ErrorDetails get() = ErrorDetailsHolder.detailsLazy.value

    override fun toString(): String = message
}
