package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The VPN screen's view model (TradingHistoryFragment2, variant 0): fills the screen's list with
 * the VPN instruction's steps the server gives (VpnInstructionProvider); a failed request shows none.
 */
class VpnViewModel(private val vpnInstructionProvider: VpnInstructionProvider) : BaseViewModel() {

    fun attachAdapter(adapter: VpnInstructionAdapter) {
        viewModelScope.launch {
            adapter.submitList(vpnInstructionProvider.getInstructions())
        }
    }
}
