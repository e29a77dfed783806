package unnamed

// The mode argument is not used; the page number becomes the numeric part of the result.
suspend fun CurrencySource.pageFetch(page: Int, mode: AccountMode): CurrencyNumber {
    // Suspends until pendingText yields a value; a non-String result throws ClassCastException.
    return CurrencyNumber(
        page.toDouble(),
        pendingText.awaitValue() as String
    )
}
