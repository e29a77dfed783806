package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the instruction an action saves before it opens the instruction screen (the profile
 * fragment with the INSTRUCTION delegate), so that screen's presenter can read it: the items of
 * the bottom-sheet data that are instruction items, and the title's string resource.
 */
class InstructionListSaveUseCase {

    private val list = MutableStateFlow<List<InstructionItem>>(emptyList())
    private val savedTitle = MutableStateFlow<Int?>(null)

    /** The saved instruction's items; empty until an instruction is saved. */
    val instructionList: StateFlow<List<InstructionItem>> = list.asStateFlow()

    /** The saved instruction's title (a string resource id); null until one is saved. */
    val title: StateFlow<Int?> = savedTitle.asStateFlow()

    /** Saves the instruction items of [bottomSheetDataModel] and [title], replacing the last ones. */
    fun execute(bottomSheetDataModel: BottomSheetData, title: Int) {
        savedTitle.value = title
        list.value = bottomSheetDataModel.itemsList.filterIsInstance<InstructionItem>()
    }
}
