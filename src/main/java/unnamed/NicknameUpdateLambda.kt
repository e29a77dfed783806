/*
 * Takes the first nickname the presenter's flow emits, clears the loading flag, and then either
 * saves the trimmed value in the background or resets the shown nickname.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NicknameUpdateLambda(
    private val viewModel: NicknamePresenter,
    ) {
    suspend operator fun invoke() {

        viewModel.isLoading.value = false
        val newNick = viewModel.coroutineScopeFlow.first()
        when {
            // A non-empty value such as " Bob " is saved as "Bob" on the IO dispatcher, and the
            // method returns without waiting for the save.
            newNick.isNullOrEmpty().not() -> {

                GlobalScope.launch(Dispatchers.IO) {
                    viewModel.saveNicknameUseCase.execute(newNick!!.trim())
                }

                return
            }

            newNick == null -> {
                viewModel.defaultScope.updateNickname(null)
            }

            // An empty entry brings back the current user's nickname, or null when no user is
            // loaded.
            newNick.isEmpty() -> {
                viewModel.defaultScope.updateNickname(viewModel.appRepository.currentUser.value?.nickname)
            }
        }
    }
}
