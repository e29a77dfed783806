package unnamed

import androidx.annotation.StringRes
import com.api.core.backend.repositories.user.models.common.CommonUser

/**
 * The robot screen's account-selection values (read by AccountSelectionFragment through
 * RobotScreenViewModel) as they stand when its view model is built, which its loaders then keep
 * current: the footer's button, the two account cards and whether each card is shown.
 */
class AccountModelProviderApi(
    private val appData: AppDataRepository,
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase
) {
    val accountModel: AccountSelectionFooterModel get() = AccountSelectionFooterModel.of(appData.sessionFlow.value)

    val accountMode: AccountSelectionCards
        get() = AccountSelectionCards.of(appData.sessionFlow.value, accountModeSelectionUseCase.accountMode.value)

    val accountModeState: RobotAccountState get() = RobotAccountState(null)
}

/**
 * The account-selection footer's button: enabled once the user is known; its label a string
 * resource, or null for the part's own (continue).
 */
data class AccountSelectionFooterModel(val buttonEnabled: Boolean, @StringRes val buttonLabel: Int? = null) {
    companion object {
        fun of(user: CommonUser?) = AccountSelectionFooterModel(buttonEnabled = user != null)
    }
}

/**
 * The two account cards: the first the demo account, the second the real one, each with the
 * user's balance of it (zero until the user is known); the selected mode's card is marked.
 */
data class AccountSelectionCards(val firstAccount: AccountModel, val secondAccount: AccountModel) {
    companion object {
        fun of(user: CommonUser?, mode: AccountMode) = AccountSelectionCards(
            AccountModel(
                titleResId = StringResources.main_robot_demo_account_text,
                // Each balance in its own currency (as UserAccountsCollector fills the cards).
                currencyAmount = if (user == null) CurrencyAmount() else CurrencyAmount(user.demoBalance, user.demoCurrencyCode),
                isSelected = mode == AccountMode.DEMO,
            ),
            AccountModel(
                titleResId = StringResources.main_robot_real_account_text,
                currencyAmount = if (user == null) CurrencyAmount() else CurrencyAmount(user.realBalance, user.currencyCode),
                isSelected = mode != AccountMode.DEMO,
                isRealGroup = true,
                iconResId = DrawableResources.ic_robot_account_real,
            ),
        )
    }
}

/**
 * The robot screen's account card: the selected account's balance with the currency sign (null
 * until read), and whether each of the two selection cards is shown (both are; only Hidden would
 * remove one).
 */
data class RobotAccountState(
    val amount: CurrencyAmount?,
    val firstAccountState: RobotScreenViewModel.UtilityAccountState = RobotScreenViewModel.UtilityAccountState.Shown,
    val secondAccountState: RobotScreenViewModel.UtilityAccountState = RobotScreenViewModel.UtilityAccountState.Shown,
)

/**
 * What the robot screen's view model is handed to reach its host: the account-selection part's
 * taps. A card selects its account (the first demo, the second real); the ready button and the
 * link for picking another account go to the host's handlers (none until the host sets them).
 */
class RobotScreenCallback {
    var onReady: () -> Unit = {}
    var onSelectAnotherAccount: () -> Unit = {}

    fun onFirstAccountClicked(selection: AccountModeSelectionUseCase) = selection.select(AccountMode.DEMO)

    fun onSecondAccountClicked(selection: AccountModeSelectionUseCase) = selection.select(AccountMode.REAL)

    fun onReadyButtonClicked() = onReady()

    fun onLinkButtonClicked() = onSelectAnotherAccount()
}
