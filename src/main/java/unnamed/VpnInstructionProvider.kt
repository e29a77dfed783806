/*
 * Builds numbered VPN instruction items from image URLs fetched from the repository, pairing each
 * with localized step text and a highlight string.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.getOkOrNull

class VpnInstructionProvider(
    private val resourceProvider: ActivityContextHolder,
    private val appDataRepository: AppRepository
) {

    /**
     * An index beyond the highlight array yields an empty string instead of throwing.
     */
    fun getInstructionText(i: Int): String = resourceProvider.context.resources
        .getStringArray(R.array.vpn_instruction_steps_highlight)
        .asList()
        .getOrElse(i) { "" }

    suspend fun getInstructions(): List<VpnInstructionItem> {
        val vpnInstruction = appDataRepository.fetchVpn().getOkOrNull()
        // A failed fetch or null result gives an empty list; the URL at index 0 becomes step 1,
        // its template formatted with highlight 0.
        return vpnInstruction?.result.orEmpty().mapIndexed { index, value ->
            VpnInstructionItem(
                text = resourceProvider.context.resources
                    .getStringArray(R.array.vpn_instruction_steps)
                    .asList()[index]
                    .format(getInstructionText(index)),
                number = index + 1,
                imageUrl = value,
                highlightedText = getInstructionText(index)
            )
        }
    }
}
