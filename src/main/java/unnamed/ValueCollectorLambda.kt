package unnamed

import kotlinx.coroutines.flow.first

// Emits an empty preference value unless the current state is Other.
fun StatePreferenceController.resetPreferenceUnlessOther(): suspend FeatureScope.() -> Unit = {
    if (state.flow.first() != StateType.Other) {
        // Emits null to reset the preference, but only when the state's first value is not Other.
        preference.emit(PreferenceValue(null))
    }
}
