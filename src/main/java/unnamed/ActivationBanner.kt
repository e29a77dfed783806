package unnamed

import androidx.annotation.StringRes
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.user.models.common.CommonUser

/**
 * The activation banner's step (MergedSuspendLambda 0 builds one per account status): its image,
 * its title with the title's format arguments, its description with the description's.
 */
data class ActivationBanner(
    val imageUrl: String,
    @StringRes val titleRes: Int,
    val titleArgs: List<Any?>,
    @StringRes val descriptionRes: Int,
    val descriptionArgs: List<Any?>,
)

/** The banner steps' format arguments. */
object HelpStepsFactory {
    /** The title's arguments: the one value the title is formatted with. */
    fun createListState(value: Any?): List<Any?> = listOf(value)
}

/**
 * The deposit the "make a deposit" step asks for (ActivationBannerProvider's membership state):
 * the config's recommended deposit in the currency the user's deposits are recommended in (else
 * their account's currency), as the amount and the upper-case code; empty while the user, the
 * config or the amount is not known. The switch passes the deposit screen's dependencies here,
 * which carry no deposit values: the state is the user's and the config's alone.
 */
@Suppress("UnusedReceiverParameter")
fun DepositScreenDependencies.buildMembershipState(user: CommonUser?, config: CommonConfig?): String {
    user ?: return ""
    val currency = user.recommendedDepositCurrencyCode.ifEmpty { user.currencyCode }
    val amount = config?.recommendedDeposit?.get(currency.lowercase()) ?: return ""
    return "$amount ${currency.uppercase()}"
}
