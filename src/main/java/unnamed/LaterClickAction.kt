package unnamed

/**
 * The profit-limit sheet's "Later" choice (ProfitLimitWithActivationBottomSheetParams gives it to
 * every sheet): nothing beyond the sheet closing, which the sheet's button does itself.
 */
object LaterClickAction : () -> Unit {
    override fun invoke() {}
}
