package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch

/**
 * The VPN instruction screen the registration's VPN help opens (LegalDocumentsNavigator's
 * openVpnInstruction): the steps of the VPN instruction the server gives (VpnInstructionProvider:
 * each step's text with its marked words, its number and its picture) in a list, under a toolbar,
 * over the download button. The download button and the toolbar both close the screen.
 *
 * The first commit's VpnInstructionFragment is the robot screen's info part under this screen's
 * name (PartsFragmentRegistry, RobotProfitLimitUpdater and its coroutines take it so; its body is
 * the robot info's) with only this screen's two click lines crossed into it; this screen's own body
 * is not in the first commit.
 */
class VpnInstructionScreenFragment(
    private val vpnInstructionProvider: VpnInstructionProvider,
    private val router: Router,
) : ViewModelFragment<Any, FragmentVpnInstructionBinding>() {

    override fun getBindingInflater(): Function3<android.view.LayoutInflater, android.view.ViewGroup?, Boolean, Any> =
        VpnInstructionBindingInflater

    override fun onViewReady() {
        val adapter = VpnInstructionAdapter()
        binding.vpnRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.vpnRecyclerView.adapter = adapter
        // Loaded once for this view; a failed request shows no steps.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitList(vpnInstructionProvider.getInstructions())
        }
        binding.downloadVpnButton.setOnClickListener { router.exit() }
        binding.toolbar.setOnClickListener { router.exit() }
    }
}
