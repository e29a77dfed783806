/*
 * Builds a suspend function that turns a user and an account mode into a robot-screen balance
 * item. The amount is loadCurrencySign's value read as a double, shown with the resolved sign and
 * no prefix or suffix.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser

fun robotProfitSuspend(source: CurrencySignStateHolder): suspend (CommonUser, AccountMode) -> BalanceItem =
    { user, accountType ->
        val profit = source.loadCurrencySign().toDouble()
        val sign = resolveCurrencySign(source.currencySignProvider)
        val info = CurrencyNumberWithColor(
            currencySign = sign,
            number = profit,
            newNumberAnimationFlowProvider = AttrResources.robotCurrentInvestmentNotPositiveProfitText,
            prefix = "",
            suffix = ""
        )
        val textRes = if (accountType == AccountMode.DEMO) {
            // Only DEMO gets the demo text; every other mode gets the real-account text.
            StringResources.main_robot_demo_account_text
        } else {
            StringResources.main_robot_real_account_text
        }
        BalanceItem(
            textRes = textRes,
            moneyInfo = info
        )
    }
