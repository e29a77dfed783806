/*
 * Each call casts its argument to whatever type the chosen branch expects, so an instance fed the
 * wrong input throws ClassCastException. Branches that share a helper (5–6, 18–20, 27–28) call
 * requireRefresh, configureAlertDialog or isNotBetResult, which switch on the same index again to
 * pick their variant. The companion object holds prebuilt instances for some indexes.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.trading.models.common.BetErrorResponse
import com.api.core.backend.repositories.trading.models.common.BetOpenedResponse
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import androidx.paging.LoadType

// Several small lambdas share this class; index picks the one that runs.
class DialogActionLambda(val index: Int) : LambdaBase(1),
    Function1<Any?, Any?> {
    /**
     * Indexes with no branch of their own, such as 29, fall to the last branch, which accepts a
     * WebView or null and returns Unit.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                // Key must be a DialogStateKey; an entry whose key is named TITLE with value 3
                // yields "  TITLE = 3", with two leading spaces.
                p1 as Map.Entry<*, *>; "  ${((p1.key) as DialogStateKey).name} = ${p1.value}"
            }

            1 -> {
                InitialState()
            }

            // Yields null when the parent is absent or is not a View.
            2 -> {
                (p1 as View).parent as? View
            }

            // Null when no tag is stored under that id or the tag is not a LifecycleOwner.
            3 -> {
                (p1 as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            }

            4 -> {
                (p1 as Function0<*>).invoke(); Unit
            }

            5 -> {
                // Index 5 reaches the refreshRequired branch of requireRefresh; index 6 below
                // reaches its other branch.
                requireRefresh((p1 as PagingEventList<*>))
            }

            6 -> {
                requireRefresh((p1 as PagingEventList<*>))
            }

            // Returns the first non-REFRESH event whose type is UNBLOCKED in loadStates (indexed
            // by the type's ordinal) as a (type, state) pair, or null; an event with a null type
            // passes the first test, then throws at !!.
            7 -> {
                (p1 as PagingEventList<*>).events.firstOrNull { it.type != LoadType.REFRESH && ((p1 as PagingEventList<*>).loadStates.get(
                    (it.type!!.ordinal)
                ) == BlockState.UNBLOCKED) }?.let { Pair(it.type, it.state) }

            }

            // State of the first REFRESH event, or null when there is none.
            8 -> {
                (p1 as PagingEventList<*>).events
                    .firstOrNull { it.type == LoadType.REFRESH }?.state
            }

            9 -> {
                (p1 as Entity).id()
            }

            10 -> {
                (p1 as Entity).key()
            }

            11 -> {
                (p1 as Entity).name()
            }

            12 -> {
                // Only checks the argument is an Entity; always yields null.
                p1 as Entity; null
            }

            13 -> {
                (p1 as Source).data()
            }

            14 -> {
                (p1 as Source).getCount()
            }

            // Acts only on a ScopedActionHandler, which must also be a ScopedImpl for the cast to
            // succeed; other handlers are ignored.
            15 -> {
                (p1 as ActionHandler).let { if (it is ScopedActionHandler) CoroutineLauncher.launch(
                    (it as ScopedImpl).request().url,
                    (it).request().body,
                    null,
                    ScopedLaunchBlock(it, null),
                    // default-argument mask: only the start mode is left at its default
                    2
                ) }
                Unit
            }

            16 -> {
                (p1 as CommonError).let {}
            }

            17 -> {
                (p1 as CommonError).let {}
            }

            18 -> {
                // configureAlertDialog fills params according to index, so 18, 19 and 20 each
                // build a different dialog.
                configureAlertDialog(p1 as AlertDialogParams)
            }

            19 -> {
                configureAlertDialog(p1 as AlertDialogParams)
            }

            20 -> {
                configureAlertDialog(p1 as AlertDialogParams)
            }

            21 -> {
                // Accepts null as well, while 22 below throws on null because Number is not
                // nullable.
                p1 as Int?; Unit
            }

            22 -> {
                (p1 as Number).toInt(); Unit
            }

            23 -> {
                (p1 as Receiver)
            }

            24 -> {
                (p1 as MacdOutput).hist[2]
            }

            // Element at index 4 of each series, so each needs at least five entries.
            25 -> {
                (p1 as DoubleSeriesPair).let { Pair(it.first[4], it.second[4]) }
            }

            26 -> {
                (p1 as DoubleSeriesPair).let {
                    doubleArrayOf(
                        it.first[4].toDouble(),
                        it.second[4].toDouble()
                    )
                }
            }

            27 -> {
                isNotBetResult(p1 as ResultOk)
            }

            28 -> {
                isNotBetResult(p1 as ResultOk)
            }

            else -> {
                (p1 as WebView?).let {}
            }
        }
    }

    /**
     * Index 5 only raises refreshRequired; any other index, such as 6 from invoke, blocks APPEND
     * and PREPEND until a refresh and leaves the REFRESH state alone.
     */
    fun requireRefresh(pagingEventList: PagingEventList<*>) {
        when (index) {
            5 -> {
                pagingEventList.refreshRequired = (true)
            }

            else -> {
                pagingEventList.setState(LoadType.APPEND, BlockState.REQUIRES_REFRESH)
                pagingEventList.setState(LoadType.PREPEND, BlockState.REQUIRES_REFRESH)
            }
        }
    }

    /**
     * Index 18 sets only a title and icon, 19 adds the no-internet message, and any other index
     * builds the VPN dialog; each variant ends with an OK button from DialogButtonHelper.
     */
    fun configureAlertDialog(params: AlertDialogParams) {
        when (index) {
            18 -> {
                params.setTitle(StringResources.authorization_not_allowed_in_your_country)
                params.setIcon(DrawableResources.ic_error_big)
                DialogButtonHelper.addDefaultButton(
                    params,
                    StringResources.darken_alert_dialog_ok,
                    null,
                    14
                )
            }

            19 -> {
                params.setTitle(StringResources.an_error_occured_text)
                params.setMessage(StringResources.error_no_internet_description)
                params.setIcon(DrawableResources.ic_error_big)
                DialogButtonHelper.addDefaultButton(
                    params,
                    StringResources.darken_alert_dialog_ok,
                    null,
                    14
                )
            }

            else -> {
                params.setTitle(StringResources.error_need_vpn_title)
                params.setIcon(DrawableResources.ic_error_vpn)
                params.setMessage(StringResources.error_need_vpn_sub_title)
                DialogButtonHelper.addDefaultButtonCompact(
                    params,
                    StringResources.darken_alert_dialog_ok,
                    null,
                    6
                )
            }
        }
    }

    /**
     * Index 27 returns true for anything but BetOpenedResponse; other indexes return true only for
     * BetOpenedResponse or BetErrorResponse. So a BetErrorResponse gives true under both, a
     * BetOpenedResponse false under 27 and true under 28.
     */
    fun isNotBetResult(resultOk: ResultOk): Boolean {
        return when (index) {
            27 -> {
                !(resultOk.result is BetOpenedResponse)
            }

            else -> {
                (resultOk.result is BetOpenedResponse || resultOk.result is BetErrorResponse)
            }
        }
    }

    /**
     * Shared instances for indexes 0–4, 15, 16 and 18–29; indexes 5–14 and 17 have none here.
     */
    companion object {
        val entryFormatter: DialogActionLambda = DialogActionLambda(0)
        val newInstanceInitializer: DialogActionLambda = DialogActionLambda(1)
        val parentViewGetter: DialogActionLambda = DialogActionLambda(2)
        val lifecycleOwnerGetter: DialogActionLambda = DialogActionLambda(3)
        val functionInvoker: DialogActionLambda = DialogActionLambda(4)
        val fragmentStateCollector: DialogActionLambda = DialogActionLambda(15)
        val commonErrorHandler: DialogActionLambda = DialogActionLambda(16)
        val notAllowedDialog: DialogActionLambda = DialogActionLambda(18)
        val noInternetDialog: DialogActionLambda = DialogActionLambda(19)
        val vpnDialog: DialogActionLambda = DialogActionLambda(20)
        val integerIgnorer: DialogActionLambda = DialogActionLambda(21)
        val numberIgnorer: DialogActionLambda = DialogActionLambda(22)
        val identityPassthrough: DialogActionLambda = DialogActionLambda(23)
        val thirdElementGetter: DialogActionLambda = DialogActionLambda(24)
        val doublePairGetter: DialogActionLambda = DialogActionLambda(25)
        val doubleArrayGetter: DialogActionLambda = DialogActionLambda(26)
        val resultOkNotOpened: DialogActionLambda = DialogActionLambda(27)
        val resultOkNotOpenedOrError: DialogActionLambda = DialogActionLambda(28)
        val webViewIgnorer: DialogActionLambda = DialogActionLambda(29)
    }
}
