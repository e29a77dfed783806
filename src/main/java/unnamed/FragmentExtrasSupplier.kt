/*
 * Supplies view-model creation extras for a fragment by returning the default creation extras of
 * its host activity, and works as a Function0 producer. The stored caseIndex picks a branch, but
 * every branch, including the fallback for any other index, returns the same extras.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public final class FragmentExtrasSupplier(fragment: Fragment, caseIndex: Int) : Function0<CreationExtras> {
    @JvmField
    val caseIndex: Int
    @JvmField
    val function: Fragment

    init {
        this.caseIndex= caseIndex
        this.function = fragment
    }

    public override fun invoke(): CreationExtras {
        return creationExtras()
    }

    fun creationExtras(): CreationExtras {
        val fragment = function
        when (caseIndex) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // invoke this only while the fragment is attached.
            0 -> return fragment.requireActivity().defaultViewModelCreationExtras
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelCreationExtras
            3 -> return fragment.requireActivity().defaultViewModelCreationExtras
            4 -> return fragment.requireActivity().defaultViewModelCreationExtras
            5 -> return fragment.requireActivity().defaultViewModelCreationExtras
            6 -> return fragment.requireActivity().defaultViewModelCreationExtras
            7 -> return fragment.requireActivity().defaultViewModelCreationExtras
            8 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
