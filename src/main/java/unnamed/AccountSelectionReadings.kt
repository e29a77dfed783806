package unnamed

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.api.core.backend.domain.models.responseModels.AccountType
import com.api.core.backend.domain.models.responseModels.CommonAccounts

/*
 * The account-selection part (AccountSelectionFragment) reads RobotScreenViewModel's flows by
 * members their types do not hold; each is written here from its use.
 */

/** A card selects its account (the screen's callback does it). */
fun RobotScreenViewModel.onFirstAccountClicked() = callback.onFirstAccountClicked(accountModeSelectionUseCase)

fun RobotScreenViewModel.onSecondAccountClicked() = callback.onSecondAccountClicked(accountModeSelectionUseCase)

/** The footer's button and link go to the screen's host. */
fun RobotScreenViewModel.onReadyButtonClicked() = callback.onReadyButtonClicked()

fun RobotScreenViewModel.onLinkButtonClicked() = callback.onLinkButtonClicked()

/**
 * The robot's mood over the user's trading accounts: none yet (not loaded), the default; a real
 * account with money, happy; a real account at zero, sad; no real account, angry (Sad2).
 */
fun CommonAccounts?.robotMood(): RobotScreenViewModel.RobotScreenState {
    val real = this?.accounts?.filter { it.type == AccountType.REAL } ?: return RobotScreenViewModel.RobotScreenState.Default
    return when {
        real.isEmpty() -> RobotScreenViewModel.RobotScreenState.Sad2
        real.any { it.amount > 0.0 } -> RobotScreenViewModel.RobotScreenState.Happy
        else -> RobotScreenViewModel.RobotScreenState.Sad
    }
}

/** A string resource's text. */
fun Fragment.textOf(@StringRes id: Int): String = getString(id)

/** The scroll-to-start flag as an event: a value (scroll) while it is set, else none. */
fun Boolean.getEvent(): Unit? = if (this) Unit else null

/** How an account is paid for: the demo account from its wallet balance, the real one by deposit. */
enum class PaymentMethod { WALLET_BALANCE, DEPOSIT }

/** The accounts' payment as the account-selection footer reads it from "the real account is in use". */
class AccountPaymentScope(val firstAccountPaymentMethod: PaymentMethod)

/** The app data's "real account in use" flag (isEnabled) as the account-selection footer reads it. */
val Boolean.scope: AccountPaymentScope
    get() = AccountPaymentScope(if (this) PaymentMethod.DEPOSIT else PaymentMethod.WALLET_BALANCE)

/**
 * The robot's moods on its animation view. No robot animation is shipped (res/raw), so a mood is
 * the view's state: the mood as its tag and the animation's frame for it.
 */
enum class RobotAnimationConfig { Default, Happy, Sad, Angry }

fun LottieAnimationView.showRobot(mood: RobotAnimationConfig): RobotAnimationConfig {
    cancelAnimation()
    tag = mood
    frame = mood.ordinal
    return mood
}

fun LottieAnimationView.playRobotHappy() = showRobot(RobotAnimationConfig.Happy)

fun LottieAnimationView.playRobotSad() = showRobot(RobotAnimationConfig.Sad)

fun LottieAnimationView.playRobotAngry() = showRobot(RobotAnimationConfig.Angry)

/** The robot's view as [T]: itself when it is one; asked for its mood, it is put back to the default one. */
inline fun <reified T> LottieAnimationView.toUnwrapped(): T = this as? T ?: showRobot(RobotAnimationConfig.Default) as T

/**
 * The how-the-robot-works banner's message: the first commit gives the banner no text (no
 * resource names one), so there is none and the part leaves the banner's text as it is.
 */
@Suppress("UnusedReceiverParameter")
val BannerVisualState.message: String?
    get() = null
