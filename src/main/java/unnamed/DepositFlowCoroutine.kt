/*
 * Combines the session's password label flow with its login field values. For each combined
 * emission that has a non-null account, it pushes an AccountModeState into session.result, and
 * invoke suspends until that flow completes.
 */
package unnamed

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine

class DepositFlowCoroutine(private val session: DepositSession) {

    suspend operator fun invoke() {
        val result = combine(
            session.passwordLabel.flow,
            session.loginField.flow.asFlow(),
        ) { _, account ->
            account?.let {
                // When the mode type maps to a legacy wallet type, that type's name replaces the
                // mode's own label.
                val type = WalletTypeMapper.toLegacyWalletType(it.mode.type)?.name
                session.result(
                    AccountModeState(
                        id = it.id,
                        currency = account.currency,
                        textLabel = type ?: it.mode.textLabel,
                        logoUrl = type ?: it.mode.logoUrl
                    )
                )
            }
        }

        result.collect(AccountModeCollector)
    }
}
