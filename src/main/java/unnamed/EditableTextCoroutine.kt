/*
 * Saves the edited text as the fragment's nickname through its view model.
 */
package unnamed

import android.text.Editable

suspend fun saveNicknameFromText(source: ProfileEditFragment, text: Editable?) {
    val presenter = source.viewModel!!
    presenter.saveNickname(text.toString())
}
