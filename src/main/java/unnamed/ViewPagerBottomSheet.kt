/*
 * A bottom sheet dialog fragment that shows slides in a pager with a dots indicator. Callers pass
 * an activity context, call setPageItems, and then call showBottomSheet. That call trims the
 * indicator and button when they are not needed and then shows the fragment. When the dialog
 * appears, its sheet is forced fully expanded.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The binding is inflated when the sheet is constructed and released in onDestroyView, so
 * onCreateView, setPageItems and showBottomSheet must run before the view is destroyed.
 */
class ViewPagerBottomSheet(
    private val contextLocal: Context
) : WindowAnimationDialogFragment(), BindingHolder {

    /**
     * Inflating from contextLocal rather than from the inflater in onCreateView lets setPageItems
     * fill the pager before the fragment is shown.
     */
    private var binding: ViewPagerBottomSheetBinding? =
        ViewPagerBottomSheetBinding.inflate(LayoutInflater.from(contextLocal))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding!!.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                unnamed.R.id.design_bottom_sheet
            ) as FrameLayout

            // The listener runs each time the dialog is shown. It opens the sheet expanded, and
            // skipCollapsed makes a downward drag skip the collapsed state.
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = view.height
                skipCollapsed = true
                isFitToContents = true
            }
        }
    }

    fun setPageItems(value: BottomSheetData) = binding!!.run {
        viewPager.adapter = SlideAdapter(value)
        dotsIndicator.setViewPager2(viewPager)
    }

    fun showBottomSheet(): ViewPagerBottomSheet {
        // True only when an adapter is set and has zero or one item. With no adapter, the
        // indicator stays visible.
        if (binding!!.viewPager.adapter?.let { it.itemCount <= 1 } == true) {
            binding!!.dotsIndicator.gone()
            (binding!!.viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode =
                View.OVER_SCROLL_NEVER
        }
        // The button stays visible only if a click listener was attached before this call.
        if (!binding!!.button.hasOnClickListeners()) binding!!.button.gone()

        // Throws a ClassCastException if contextLocal is not an AppCompatActivity.
        show((contextLocal as AppCompatActivity).supportFragmentManager, "BOTTOM_SHEET")
        return this
    }


    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
