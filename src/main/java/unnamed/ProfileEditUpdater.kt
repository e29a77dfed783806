/*
 * Applies values emitted from a stream to the views of a ProfileEditFragment, and can also run a
 * presenter action. caseIndex is fixed at construction and chooses how each value is cast and
 * which views it updates. The values cover the nickname field, copying the id, keyboard focus, the
 * character counter, the error label, the lock icon, the id, nickname and header texts, and the
 * verification row. A value whose type does not match the selected case makes the cast throw.
 */
package unnamed

import android.os.Build
import android.view.View
import kotlinx.coroutines.coroutineScope

/**
 * Indexes 0 to 9 each have their own branch in emit, and any other index goes to the
 * verification-row visibility case.
 */
class ProfileEditUpdater(
    coroutineScope: LaunchScope,
    val fragment: ProfileEditFragment,
    val caseIndex: Int
) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A null nickname disables the field and shows the demo placeholder string, while
                // a non-null one enables editing and shows that text.
                val demoMode = value as String?
                fragment.binding().nicknameInput.editText.isEnabled = demoMode != null
                EditTextUtils.setText(fragment.binding().nicknameInput.editText, demoMode ?: fragment.getString(StringResources.trader_demo_text))
                Unit
            }
            1 -> {
                val userInfo = value as Long?
                var stringValue = ""
                if (userInfo != null) {
                    stringValue = userInfo.toString()
                }
                fragment.clipboardService.copyText("id", stringValue)
                // Only below API 33 does a snackbar confirm the copy, formatted with the copied
                // id.
                if (Build.VERSION.SDK_INT < 33) {
                    fragment.showSnackbar(
                        fragment.getString(StringResources.id_copy_text, stringValue),
                        DrawableResources.ic_snackbar_successful_action
                    )
                }
            }
            2 -> {
                val toggleOption = value as Boolean
                if (toggleOption) {
                    val bindingInput = fragment.binding().nicknameInput.editText
                    val context = fragment.requireContext()
                    EditTextUtils.showKeyboard(bindingInput, context)
                } else {
                    // Takes focus away and leaves the field clickable but not focusable, so a tap
                    // no longer focuses it or opens the keyboard.
                    val bindingInput = fragment.binding().nicknameInput.editText
                    bindingInput.clearFocus()
                    bindingInput.isClickable = true
                    bindingInput.isFocusable = false
                    bindingInput.isFocusableInTouchMode = false
                    // The !! throws if the fragment holds no presenter, and the clear-focus action
                    // is launched through that presenter.
                    val presenter = fragment.presenter!! as ProfileEditPresenter
                    CoroutineLauncher.launch(presenter) {
                        ClearFocusAction(presenter)
                    }
                }
                Unit
            }
            3 -> {
                val nicknameUiState = value as NicknameState?
                if (nicknameUiState is NicknameLengthState) {
                    fragment.binding().nicknameInput.charCounterText.text = fragment.getString(
                        StringResources.char_counter, nicknameUiState.charCount, 15
                    )
                }
                // Only the empty state hides the counter, while null or any other state shows it.
                fragment.binding().nicknameInput.charCounterText.visibility =
                    if (nicknameUiState != NicknameEmptyState) View.VISIBLE else View.GONE
                Unit
            }
            4 -> {
                val nicknameError = value as NicknameError?
                if (nicknameError != null) {
                    with(fragment.binding().errorLabel) {
                        errorText.text = fragment.getString(nicknameError.textRes)
                        layout.fadeShowWithDefault()
                    }
                    // A length error also turns the counter to the error colour, which is why
                    // clearing the error resets the counter to white.
                    if (nicknameError == NicknameError.BadLength) {
                        fragment.binding().nicknameInput.charCounterText.setTextColor(fragment.color(ColorResources.error))
                    }
                } else {
                    fragment.binding().errorLabel.layout.fadeHide()
                    fragment.binding().nicknameInput.charCounterText.setTextColor(fragment.color(ColorResources.white))
                }
                Unit
            }
            5 -> {
                val showLockImage = value as Boolean
                fragment.binding().nicknameInput.lockImage.visibility =
                    if (showLockImage) View.VISIBLE else View.GONE
                Unit
            }
            6 -> {
                val idText = value as Long?
                fragment.binding().idBlock.text.text = idText?.toString() ?: ""
                Unit
            }
            7 -> {
                val nicknameText = value as String?
                fragment.binding().nicknameBlock.text.text = nicknameText
                Unit
            }
            8 -> {
                val headerText = value as String?
                fragment.binding().headerBlock.text.text = headerText
                Unit
            }
            9 -> {
                val successTickFlag = value as Boolean
                if (successTickFlag) {
                    fragment.binding().verificationText.setDrawable(LifecycleScopes.coroutineScope(fragment), null, DrawableResources.ic_success_tick)
                } else {
                    fragment.binding().verificationText.setDrawable(LifecycleScopes.coroutineScope(fragment), null, CommonDrawableResources.ic_right_arrow)
                }
                // A verified row shows the tick and stops taking clicks, while an unverified row
                // shows the arrow and stays clickable.
                fragment.binding().verificationText.isClickable = successTickFlag.not()
            }
            else -> {
                // Any caseIndex above 9 lands here and shows or hides the verification row.
                val tradesRegister = value as Boolean
                fragment.binding().verificationText.visibility =
                    if (tradesRegister) View.VISIBLE else View.GONE
            }
        }
    }
}
