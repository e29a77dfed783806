package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser

/**
 * The robot screen's account values as they stand when its view model (RobotScreenViewModel) is
 * built, which its loaders then keep current: the session's user, the selected account mode and
 * the account's shown balance (none until the first refresh).
 */
class AccountModelProviderApi(
    private val appData: AppDataRepository,
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase
) {
    val accountModel: CommonUser? get() = appData.sessionFlow.value

    val accountMode: AccountMode get() = accountModeSelectionUseCase.accountMode.value

    val accountModeState: RobotAccountState get() = RobotAccountState(null)
}

/** The robot screen's account card: the selected account's balance with the currency sign (null until read). */
data class RobotAccountState(val amount: CurrencyAmount?)

/**
 * What the robot screen's view model is handed to reach its host; no member of it is called in the
 * program, so it holds none.
 */
class RobotScreenCallback
