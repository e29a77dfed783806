package unnamed

/**
 * The rate-us dialog the account screen asks for (RateUsScreenShowAction, through
 * ShowAlertDialogUseCase): the app's store id the rating links to ([rateUsUrl]), what closing the
 * dialog does, what sending a rating does (the stars and whether the user agreed), what rating the
 * app in the store does and what a changed star count does (each with the stars given).
 */
data class LaunchConfig(
    val rateUsUrl: String,
    val onDismiss: () -> Any?,
    val onSend: (Any?, Any?) -> Any?,
    val onRateUserToPlayMarket: (Int) -> Unit,
    val onStarCountChanged: (Int) -> Unit,
)
