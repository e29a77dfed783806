package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * How many profit-limit sheets were shown in a row: the robot reads the previous count and adds
 * one each time it prepares a sheet (the sheet picks its cup and title by this count).
 */
class ProfitLimitWithActivationDialogsInRowCountProvider {
    val count = MutableStateFlow(0)
}
