/*
 * Inside owner.collectBanner with minActiveState, collects currencySignFlow and hands every
 * emitted value to job.drawCurrencySign, always with null as the second argument.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun drawCurrencyFlow(
    owner: LifecycleOwner,
    minActiveState: LifecycleState,
    currencySignFlow: AccountModeFlow,
    job: BaseHintFragment
) {

    owner.collectBanner(minActiveState) {

        currencySignFlow.collect { currencySign ->

            job.drawCurrencySign(currencySign, null)
        }
    }
}
