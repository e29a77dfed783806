package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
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
