package unnamed

// Runs the profit check with the last three values; the first value is not used.
internal fun CouponViewModel.profitCheckAction(): suspend (String, String, Boolean, Long) -> Unit =
    { _, betId, isEachWayBet, profitLimit ->
        makeBet(betId, isEachWayBet, profitLimit)
    }
