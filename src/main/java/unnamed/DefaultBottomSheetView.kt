/*
 * Fills a view-pager bottom sheet from BottomSheetData: the slides go to a SlideAdapter linked to
 * a dots indicator, and the action button takes its label and click callback from the same data.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class DefaultBottomSheetView(
    defaultBottomSheetDataProvider: BottomSheetDataProvider,
    defaultDialogCallbacks: RouterDismissListener,
) : BaseBottomSheetView(defaultBottomSheetDataProvider, defaultDialogCallbacks) {
    override val layoutType = ViewPagerBottomSheetInflater

    override fun bindData(data: BottomSheetData) {
        binding.viewPager.apply {
            adapter = SlideAdapter(data)
            binding.dotsIndicator.setViewPager2(this)

            val adapter = this.adapter
            // With zero or one slide, the dots are hidden and the pager's inner RecyclerView stops
            // overscrolling.
            if (adapter != null && adapter.itemCount <= 1) {
                binding.dotsIndicator.visibility = View.GONE
                (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        binding.button.apply {
            data.actionButtonResId?.let { resId -> setText(resId) }
            // Applied after the resource id, so a string wins when both are set.
            data.actionButtonStr?.let { string -> text = string }
            data.onActionButtonClicked?.let { callback -> setOnClickListener { callback() } }
            if (!hasOnClickListeners()) { // hide the button when it has no action
                visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
