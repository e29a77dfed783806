/*
 * When invoked with no arguments, returns an object tied to the fragment, chosen by a fixed index.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentViewModelProvider(
    val fragment: Fragment,
    val index: Int
) : LambdaBase(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Index 0 gives the fragment's factory; indices not listed give the fragment itself.
        return when (index) {
            15, 16, 17, 23, 24 -> activityViewModelStore()
            0 -> fragment.defaultViewModelProviderFactory
            else -> fragment
        }
    }

    fun activityViewModelStore() = fragment.requireActivity().viewModelStore
}
