/*
 * Builds list items for a fragment from one shared source, picking what to build by a fixed index.
 * Every other index yields an ItemViewHolderCreator tied to the fragment's view lifecycle.
 */
package unnamed

import androidx.fragment.app.Fragment

// Index 2 gives an adapter holding all delegates; every other index gives one delegate.
internal class SwitchingProvider2<T>(
    private val fragmentHolder: FragmentHolder2,
    private val viewModelProviderSource: Provider,
    private val index: Int
) : javax.inject.Provider<Any?> {

    override fun get(): T {
        // The caller's T must match the index, a DelegateAdapter for 2 and a Delegate otherwise,
        // or the cast fails where the result is used.
        @Suppress("UNCHECKED_CAST")
        return if(this.index == 2) {
            val delegates = viewModelProviderSource.get() as Set<Delegate>
            val adapter = DelegateAdapter()
            for (delegate in delegates) {
                adapter.delegatesManager.addDelegate(delegate)
            }
            adapter
        } else {
            createViewModel()
        } as T
    }

    fun createViewModel(): Delegate {
        val viewModelProvider = viewModelProviderSource
        // Reading viewLifecycleOwner throws while the fragment has no view, so this must run
        // between onCreateView and onDestroyView.
        val viewModelLifecycleOwner = (fragmentHolder.fragment as Fragment).viewLifecycleOwner
        // For example, index 0 gives view type 2, and any unlisted index such as 10 gives 8.
        val viewType = when (index) {
            0 -> 2
            1 -> 4
            3 -> 3
            4 -> 5
            5 -> 6
            6 -> 0
            7 -> 1
            8 -> 9
            9 -> 7
            else -> 8
        }
        return ItemViewHolderCreator(viewModelLifecycleOwner, viewModelProvider, viewType)
    }
}
