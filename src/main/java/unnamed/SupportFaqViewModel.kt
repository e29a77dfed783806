/*
 * Builds the support FAQ screen state once, at creation. It takes the first value of the
 * deposit-values flow, keeps only its FaqItem elements and emits them into stateFlow. If the
 * enabled flag is true at that point, it emits a second state with the first QUESTIONS item
 * selected. Both emissions start from initialState, so any other fields reset each time.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow

class SupportFaqViewModel(
    private val supportCallbacks: SupportCallbacks,
    appData: AppDataRepository,
    faqItemsProvider: DepositValuesManager,
    private val reporter: ReporterApi,
    private val supportBottomSheetDataProvider: SupportBottomSheetDataProvider
) : ViewModelBase() {

    val faqItemsProvider: AccountModeFlow = faqItemsProvider.depositValues
    private val appDataFlow: MutableStateFlow<Boolean> = appData.isEnabled
    val stateFlow = MutableStateFlow(initialState())

    init {
        viewModelScope.launch {
            val faqItems =
                (this@SupportFaqViewModel.faqItemsProvider.first() as List<*>).filterIsInstance<FaqItem>()
            stateFlow.tryEmit(
                initialState().copy(faqItems = faqItems)
            )
            // Checked only after the first state is set, and read once; later changes are not
            // followed.
            val isRobotEnabled = appDataFlow.first()
            if (isRobotEnabled) {
                // Throws NoSuchElementException when no item has type QUESTIONS, which ends this
                // launched block.
                val questionFaq = faqItems.first { faqItem ->
                    faqItem.type == FaqItemType.QUESTIONS
                }
                // Built from initialState again, carrying the faqItems set above.
                stateFlow.tryEmit(
                    initialState().copy(faqItems = faqItems, selectedFaqItem = questionFaq)
                )
            }
        }
    }
}
