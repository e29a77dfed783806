package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow into [action] while [fragment]'s view is at least started (stopped with the
 * view, started again on its return), as the two-factor screen follows its view model.
 */
fun <T> Flow<T>.collectWithLifecycle(fragment: Fragment, action: suspend (T) -> Unit) {
    val owner = fragment.viewLifecycleOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
}

/** Runs [action] after each edit of the text. */
fun TextView.doOnTextChange(action: () -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) = action()
    })
}

/** Runs [action] with the view's focus each time it gains or loses it. */
fun View.doOnFocusChange(action: (Boolean) -> Unit) {
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> action(hasFocus) }
}

/** Hides the view, leaving no room for it. */
fun View.gone() {
    visibility = View.GONE
}

/** Whether the field's underline (its background) shows; the code field shows it while focused. */
var EditText.bottomLineVisible: Boolean
    get() = (background?.alpha ?: 0) != 0
    set(value) {
        background?.alpha = if (value) 255 else 0
    }
