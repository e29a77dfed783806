/*
 * Base bottom sheet that shows a titled list whose items go to the view model's callbacks.
 * onViewCreated makes the close button and empty view dismiss the sheet and sets the title. It
 * then installs the subclass's adapter, a LinearLayoutManager and an optional divider. setupView
 * runs before the adapter is set, so requireAdapter throws if called from it.
 */
package unnamed

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class RobotRecyclerBottomSheetDialogFragment<A: RecyclerView.Adapter<*>, VM : CallbackDelegatingBase>: SimpleBindingBottomSheetDialogFragment<VM, RobotRecyclerBottomSheetBinding>() {

    final override val bindingInflater = BottomSheetWithRecyclerFragmentBindingInflater

    open val title: String = ""

    /** The sheet's view model, which its list's actions go to (set in onCreate). */
    val callbacks: VM
        get() = viewModel!!

    /**
     * The cast is unchecked; a null adapter before onViewCreated throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun requireAdapter():A = binding.recyclerView.adapter as A

    abstract fun setupView()

    abstract fun createAdapter(): A

    /**
     * Overrides may return null to add no divider; the !! throws if the default drawable fails to
     * load.
     */
    open fun createDividerDecoration(): RecyclerView.ItemDecoration? {
        val itemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecor.setDrawable(getDrawableCompat(R.drawable.default_recycler_bottom_sheet_dvivider)!!)
        return itemDecor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.titleView.text = title
        with(binding.emptyView!!){
            setupView()
            // INVISIBLE keeps the empty view's layout space, unlike GONE.
            visibility = View.INVISIBLE
            setOnClickListener { dismiss() }
        }

        binding.recyclerView.adapter = createAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val itemDecor = createDividerDecoration()
        if (itemDecor != null) {
            binding.recyclerView.addItemDecoration(itemDecor)
        }
    }
}

/** The robot settings bottom sheet with a list, under the name its screens extend. */
typealias RobotRecyclerBottomSheetFragment<A, VM> = RobotRecyclerBottomSheetDialogFragment<A, VM>
