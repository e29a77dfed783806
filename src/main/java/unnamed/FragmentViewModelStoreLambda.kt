/*
 * Supplies, each time it is invoked, either the hosting activity's ViewModelStore or the fragment
 * itself, chosen by variant.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentViewModelStoreLambda(
    private val fragment: Fragment,
    private val variant: Int
) : Function0<Any> {
   fun requireViewModelStore() = fragment.requireActivity().viewModelStore

   override fun invoke(): Any =
            when (variant) {
        // Variants 8, 9, 10 and 22 call requireActivity, which throws if the fragment is not
        // attached; every other value returns the fragment.
        8 -> requireViewModelStore()
        9 -> requireViewModelStore()
        10 -> requireViewModelStore()
        in 11..21 -> fragment
        22 -> requireViewModelStore()
        in 23..28 -> fragment
        else -> fragment
    }
}
