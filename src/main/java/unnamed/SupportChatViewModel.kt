/*
 * Holds a visibility flag that starts as false and derives two message flows by combining the
 * messages flow with that flag, so that once both have a value, either flow re-emits when messages
 * or visibility change; construction also launches an initialisation coroutine in viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SupportChatViewModel(
    @JvmField val supportCallbacks: SupportCallbacks,
    @JvmField val supportMessagesDataMapManager: SupportMessagesDataMapManager,
    @JvmField val chatInitializer: ChatInitializer,
    @JvmField val experimentsProviderApi: ExperimentsProviderApi,
    @JvmField val screenToChatTransitionProvider: ScreenToChatTransitionProvider,
) : BaseViewModel() {

    @JvmField
    val chatVisibilityFlow = staticFlowStateOf(false)

    @JvmField
    val chatVisibilityState = ReadOnlyFlowState(chatVisibilityFlow)

    // The index selects which transform the shared lambda class applies.
    @JvmField
    val messagesFlowPrimary =
        combine(supportMessagesDataMapManager.messagesFlow, chatVisibilityState, SupportStateCombineLambda(3, null))

    @JvmField
    val messagesFlowSecondary =
        combine(supportMessagesDataMapManager.messagesFlow, chatVisibilityState, SupportStateCombineLambda(4, null))

    /**
     * This block comes after the property initialisers, so both combined flows exist before the
     * launched block runs; viewModelScope cancels the block when the view model is cleared.
     */
    init {
        viewModelScope.launch(block = SupportChatInitLambda(this, null))
    }

}
