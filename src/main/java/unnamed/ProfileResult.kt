package unnamed

/**
 * A server reply that turns itself into the app's common model. A websocket reply converts with
 * [toCommon], an HTTP auth reply with [toResult], a trade reply with [toResponse], the currency
 * list with [toCommonCurrencies]; each reply overrides the conversion its kind supports, and
 * asking a reply for another one fails.
 */
interface ProfileResult {
    fun toCommon(): Any? = unsupported("toCommon")

    fun toResult(): Any? = unsupported("toResult")

    fun toResponse(): Any? = unsupported("toResponse")

    fun toCommonCurrencies(): Any? = unsupported("toCommonCurrencies")

    fun getDeposits(): Any? = unsupported("getDeposits")

    fun toCommonMinimumDeposit(): Any? = unsupported("toCommonMinimumDeposit")

    private fun unsupported(what: String): Nothing =
        throw UnsupportedOperationException("${javaClass.simpleName} has no $what()")
}
