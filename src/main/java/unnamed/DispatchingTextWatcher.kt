/*
 * Sends a text field's edits to one of several screens, picked by the kind number given when the
 * watcher is made. The target is cast to the type that kind expects, so a wrong target fails with
 * a cast error on the first edit. Kind 2, and any number other than 0, 1, 3, 4 and 5, acts only in
 * onTextChanged, where it passes the text to the chat fragment. Kinds 0, 1, 3, 4 and 5 act only in
 * afterTextChanged. beforeTextChanged does nothing for any kind.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.fensanix.sdk.ui.chat.JivoChatFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.update

class DispatchingTextWatcher(
    private val target: Any,
    private val kind: Int,
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> { /* onTextChanged no-op */ }
            1 -> { /* onTextChanged no-op */ }
            3 -> { /* onTextChanged no-op */ }
            4 -> { /* onTextChanged no-op */ }
            5 -> { /* onTextChanged no-op */ }
            else -> {
                // Reached for kind 2 and every unlisted kind; the same text string goes to both
                // members.
                val frag = target as JivoChatFragment
                frag.Ln3Qwzqwo8Fegq97sbTsTE().Y00CwNqe3buqnf0ZQGC9OFbH0.gGyEQjd9XSsgFUDc(s.toString())
                frag.Ln3Qwzqwo8Fegq97sbTsTE().amwkHMuGdp.gGyEQjd9XSsgFUDc(s.toString())
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no handler body
    }

    override fun afterTextChanged(s: Editable?) {
        // This when has no else, so kinds other than 0 to 5 do nothing here.
        when (kind) {
            0 -> {
                val frag = target as BaseHintFragment
                frag.viewModel!!.updateText(s.toString())
            }
            1 -> {
                val frag = target as AbstractPasswordFragment
                val model = frag.viewModel!!
                model.emailText.update(s.toString())
                // The validator's input must be set before checkInput runs, so that emailValidFlow
                // reflects this edit's text.
                model.passwordValidator.input = s.toString()
                model.emailValidFlow.update(model.passwordValidator.checkInput())
            }
            2 -> { /* afterTextChanged no-op */ }
            3 -> {
                val frag = target as ProfileEditFragment
                // A set shouldRefresh swallows exactly one change and clears itself; only later
                // changes launch textChanged on the fragment's lifecycle scope.
                if (frag.shouldRefresh) {
                    frag.shouldRefresh = false
                } else {
                    frag.lifecycleScope.launch {
                        frag.textChanged(s)
                    }
                }
            }
            4 -> {
                val frag = target as DuoAuthBaseFragment
                frag.viewModel!!.code.update(s.toString())
            }
            5 -> {
                val view = target as TextInputLayout
                view.sQmmlMoYaY65oJQ4zcLTCu(!view.vS3zGHlJPC2GVxVuWa0nHZcjdoq, false)
                // Each of the two later calls runs only when its flag on the layout is set.
                if (view.UkoVip8GVPQmY2ixpf) {
                    view.gGyEQjd9XSsgFUDc(s)
                }
                if (view.kNGM4BF8Db3Mk4BzwzDoHHgwaGRo) {
                    view.pJpzcw1fimz1h63ACitxOBDfnp1d(s)
                }
            }
        }
    }
}
