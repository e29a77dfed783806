package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * The account screen activation card's inputs as ActivationPresenter reads them.
 */

/**
 * The activation steps' provider: the steps the card lists (ActivationStepFragment shows the card
 * while any is left). ScopedCall reads its slots anew on each config: the second slot's text gets
 * the minimum deposit of [provider] (the deposit values; ScopedCall formats it through the deposit
 * values manager it is), and once the platform's app is installed ([settings]) that slot is half
 * done ("1/2", 50 percent).
 */
interface ScopeOwner {
    val steps: Flow<List<*>>

    /** The card's step slots. */
    val items: List<Slot2>

    /** The deposit values. */
    val provider: DepositValuesProvider

    /** The platform's app check (its [platformPackageName]: the app is installed). */
    val settings: AppInstallChecker
}

/**
 * One step slot of the account's activation card: its title, its description (a text with the
 * slot's arguments), its counter (the card's subtitle), its picture and its progress in percent.
 */
class Slot2(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val descriptionArgs: List<String>,
    val counter: String?,
    @DrawableRes val image: Int,
    val progress: Double,
) {
    /**
     * This slot with another [title], [descriptionArgs], [counter] or [progress]: a 0 or null keeps
     * the slot's own (ScopedCall passes them for the values it leaves as they are).
     */
    fun copy(title: Int, descriptionArgs: List<String>?, counter: String?, progress: Double): Slot2 = Slot2(
        if (title != 0) title else this.title,
        description,
        descriptionArgs ?: this.descriptionArgs,
        counter ?: this.counter,
        image,
        if (progress != 0.0) progress else this.progress,
    )

    /** The slot as the card shows it, its texts read with [context]. */
    fun state(context: Context): ActivationStepState = ActivationStepState(
        context.getText(title),
        counter.orEmpty(),
        context.getString(description, *descriptionArgs.toTypedArray()),
        image,
        progress.toInt(),
    )

    companion object {
        /**
         * The card's three slots, read off the ids StringResources gives: the registration (step
         * one's description), the deposit (the minimum deposit's text; ScopedCall fills in the
         * amount) and the trading (step three's description).
         */
        val cardSlots: List<Slot2> = listOf(
            Slot2(StringResources.real_account_activation_title_text, StringResources.account_activation_step_one_description_text, emptyList(), null, DrawableIds4.ic_activation_step, 0.0),
            Slot2(StringResources.activation_banner_make_deposit_title, StringResources.minimum_deposit_from_text, emptyList(), null, DrawableIds4.ic_activation_step_pending, 0.0),
            Slot2(StringResources.real_account_activation_title_text, StringResources.account_activation_step_three_description_text, emptyList(), null, DrawableIds4.ic_activation_step_pending, 0.0),
        )
    }
}

/**
 * Whether the config's trading platform's app is installed (ScopedCall's settings flag): false
 * while no config or no platform package is known.
 */
val AppInstallChecker.platformPackageName: Boolean
    get() {
        val name = appData.stateA.value?.platformPackageName ?: return false
        return try {
            packageManager.getPackageInfoCompat(name)
            true
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            false
        }
    }

/** The id the card copies: the session user's id (the same id UserIdLookupSuspendLambda saves into the activation view model's own store). */
val TokenUseCoordinator.stepsStore: Flow<Long?> get() = sessionFlow.map { it?.id }

/** The user whose account the card shows. */
typealias BindingSource = StateFlow<Any?>

/** The card's state: the session user. */
val TokenUseCoordinator.stateHolder: BindingSource get() = sessionFlow

/** Whether the activation is on (the presenter names it activationEnabled): the app data's enabled flag. */
val ActivationStateHolder.stateSource: MutableStateFlow<Boolean> get() = appDataRepository.isEnabled

/** The read-only activation-enabled state. */
typealias StateFlowHolder = StateFlow<Boolean>

/**
 * The combine step of the card's steps and the activation flag ([index] 7): the steps while the
 * activation is on, else none (the card is hidden).
 */
class StepsTransform(val index: Int, val completion: Continuation<*>?) :
    Function3<Any?, Any?, Continuation<*>, Any?> {
    override fun invoke(steps: Any?, enabled: Any?, continuation: Continuation<*>): Any? = when (index) {
        7 -> if (enabled == true) steps as List<*> else emptyList<Any?>()
        else -> throw IllegalStateException("No combine step for index $index")
    }
}

/** The copy button's action: the session user's id goes to the card's copy events (the fragment puts it on the clipboard). */
class AccountCopyAction(
    private val presenter: ActivationPresenter,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = presenter.getActivationSteps().first() ?: return
        presenter._stepsHolder.send(id.toString())
    }
}
