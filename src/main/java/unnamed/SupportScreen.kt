package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The support screen's layouts. */
typealias SupportLayoutIds = R.layout

// The placeholders under the support screen's names, in the binding's order (the factory's
// constructor call: faq, issue categories, need help, popular questions, tutorials).
val SupportFragmentBinding.faqPlaceholder: FrameLayout get() = firstFrame
val SupportFragmentBinding.issueCategoriesPlaceholder: FrameLayout get() = secondFrame
val SupportFragmentBinding.needHelpPlaceholder: FrameLayout get() = thirdFrame
val SupportFragmentBinding.popularQuestionsPlaceholder: FrameLayout get() = fourthFrame
val SupportFragmentBinding.tutorialsPlaceholder: FrameLayout get() = fifthFrame

// The screen's section views the fragment shows by its view model's section state (layout support_fragment).
val SupportFragmentBinding.mainContent: View get() = ViewCompat.requireViewById<View>(root, R.id.support_main_content)
val SupportFragmentBinding.errorState: View get() = ViewCompat.requireViewById<View>(root, R.id.support_error_state)
val SupportFragmentBinding.noInternetState: View get() = ViewCompat.requireViewById<View>(root, R.id.support_no_internet_state)
val SupportFragmentBinding.progressBar: View get() = ViewCompat.requireViewById<View>(root, R.id.support_progress_bar)
val SupportFragmentBinding.copyRightRow: View get() = ViewCompat.requireViewById<View>(root, R.id.support_copyright_row)
val SupportFragmentBinding.needHelpPartList: LinearLayout get() = ViewCompat.requireViewById<LinearLayout>(root, R.id.support_need_help_list)
val SupportFragmentBinding.needHelpPartBottomList: LinearLayout get() = ViewCompat.requireViewById<LinearLayout>(root, R.id.support_need_help_bottom_list)

/** The support screen's binding, under the name the screen reads it by. */
val SupportFragment.strings: SupportFragmentBinding get() = binding as SupportFragmentBinding

/** Runs [block] each time the owner reaches at least [state], cancelled when it falls below. */
fun LifecycleOwner.launchIn(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(state, block) }

/** Which of the support screen's sections shows. */
enum class SectionDisplay { MAIN_CONTENT, ERROR_STATE, NO_INTERNET_CONNECTION, LOADING_INDICATOR }

/** The need-help lists' items: the list under the need-help part and the one below it. */
class NeedHelpContent(val needHelpItems: List<CharSequence>, val needHelpExtraItems: List<CharSequence>)

/** The state of the support screen's need-help lists. */
sealed class HelpCenterItemUiState {
    /** Nothing loaded: the screen shows the need-help part. */
    object Initial : HelpCenterItemUiState()

    class Success(val data: NeedHelpContent) : HelpCenterItemUiState()
}

/** One value of the help items' store: the lists' state. */
class HelpItemsEvent(val eventIndex: HelpCenterItemUiState)

/** A view model's state kept for its screen: [stream] gives the current value and each change. */
class UiStateStore<T>(initial: T) {
    private val state = MutableStateFlow(initial)

    fun stream(): StateFlow<T> = state.asStateFlow()

    fun update(value: T) {
        state.value = value
    }
}

/** Shows [values] in this list, one text row each, in place of what it showed. */
fun LinearLayout.updateFromValues(values: List<CharSequence>) {
    removeAllViews()
    values.forEach { addView(TextView(context).apply { text = it }) }
}
