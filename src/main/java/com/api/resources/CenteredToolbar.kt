/*
 * Replaces the toolbar's built-in title with one centered, single-line, bold TextView that ends in
 * an ellipsis when the text is too long. The view is created lazily the first time any title
 * method needs it, and is then added as a child of the toolbar. Every title setter and getter goes
 * through the lazy getter, so the first call to any of them attaches the view. The resource-id
 * overload looks up the string and passes it to the CharSequence overload.
 */
package com.api.resources

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import unnamed.R
import androidx.appcompat.widget.Toolbar.LayoutParams as ToolbarLayoutParams

class CenteredToolbar(context: Context, attrs: AttributeSet?) :
    Toolbar(context, attrs, android.R.attr.toolbarStyle) {
    private var centeredTitleView: TextView? = null
    /**
     * Builds the view only once and caches it in the field, so repeated title calls reuse the same
     * child instead of adding more views.
     */
    private fun getCenteredTitleTextView(): TextView? {
        if (centeredTitleView != null) {
            return centeredTitleView
        }
        centeredTitleView = TextView(context)
        centeredTitleView?.setSingleLine()
        centeredTitleView?.setEllipsize(TextUtils.TruncateAt.END)
        centeredTitleView?.setGravity(Gravity.CENTER)
        centeredTitleView?.setTextAppearance(R.H4_Bold)
        // Runs after setTextAppearance, so the default bold typeface replaces whatever typeface
        // the appearance set.
        centeredTitleView?.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        val layoutParams =
            ToolbarLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        centeredTitleView?.setLayoutParams(layoutParams)
        addView(centeredTitleView)
        return centeredTitleView
    }

    override fun setTitle(resId: Int) {
        val s: String = getResources().getString(resId)
        setTitle(s)
    }

    override fun setTitle(title: CharSequence) {
        getCenteredTitleTextView()?.setText(title)
    }

    override fun getTitle(): CharSequence {
        return java.lang.String.valueOf(getCenteredTitleTextView()?.getText())
    }

    fun setTypeface(font: Typeface?) {
        getCenteredTitleTextView()?.setTypeface(font)
    }
}
