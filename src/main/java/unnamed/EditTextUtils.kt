package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Helpers for text fields and the values shown in them. */
object EditTextUtils {

    /** Shows [text] in [view]. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    /** Shows [text] in [view] unless it already shows it (keeps the cursor of an edited field). */
    @JvmStatic
    fun setTextValue(view: TextView, text: CharSequence?) {
        if (view.text?.toString() != text?.toString()) view.text = text
    }

    /**
     * Calls [listener] after each change of [view]'s text (a two-way text binding); replaces the
     * watcher an earlier call set on [view], and [listener] null just removes it.
     */
    @JvmStatic
    fun setTextWatcher(view: TextView, listener: InverseBindingListener?) {
        (view.getTag(R.id.textWatcher) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
        val watcher = listener?.let {
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = it.onChange()
            }
        }
        view.setTag(R.id.textWatcher, watcher)
        watcher?.let { view.addTextChangedListener(it) }
    }

    /** Focuses [view] and opens the soft keyboard for it. */
    @JvmStatic
    fun focusAndShowKeyboard(view: View, context: Context) {
        view.requestFocus()
        showKeyboard(view, context)
    }

    /** Opens the soft keyboard for [view]. */
    @JvmStatic
    fun showKeyboard(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** A LiveData holding [transform] of each value of [source] (a mediator, so callers may add sources). */
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): MediatorLiveData<Y> {
        val result = MediatorLiveData<Y>()
        result.addSource(source) { value -> result.value = transform(value) }
        return result
    }
}
