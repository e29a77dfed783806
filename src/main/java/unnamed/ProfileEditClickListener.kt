/*
 * Maps a click to one profile edit action chosen by caseIndex: 0 launches copyPid and reports
 * ID_COPIED, 1 launches onNicknameSet, and any other index sets both nickname flags to true. Each
 * case casts the fragment's viewModel, so a null or other view model throws.
 */
package unnamed

import android.view.View

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Click listener shared by the profile edit screen's buttons; [caseIndex] selects the action.
 */
class ProfileEditClickListener(
    val target: ProfileEditFragment,
    val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val ProfileEditFragment = target
        when (caseIndex) {
            0 -> with(ProfileEditFragment) {
                val vm = viewModel!! as ProfileEditViewModelImpl
                vm.viewModelScope.launch { vm.copyPid() }
                // The report runs right after launch, without waiting for copyPid to finish.
                vm.reporter.report(ProfileEditEvents.ID_COPIED, null)
            }

            1 -> with(ProfileEditFragment) {
                val vm = viewModel!! as ProfileEditViewModelImpl
                vm.viewModelScope.launch { vm.onNicknameSet() }
            }

            else -> with(ProfileEditFragment) {
                val vm = viewModel!! as ProfileEditViewModelImpl
                vm.nicknameState.value = true
                vm.nicknameValid.value = true
            }
        }
    }
}
