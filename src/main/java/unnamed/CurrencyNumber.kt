package unnamed

/** A money amount with its currency code (the first commit's [CurrencyAmount]). */
typealias CurrencyNumber = CurrencyAmount
