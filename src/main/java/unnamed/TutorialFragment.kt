/*
 * Provides the tutorial screen as a fragment that inflates its layout through
 * RobotFooterBindingInflater and takes a SupportFooterItemsProvider as its view model. Once the
 * view is ready, it starts a coroutine on the view lifecycle's scope that is given the footer
 * items, wrapped in a ChatStateFlow, together with the STARTED state and this fragment. It also
 * hides the secondary strategy section when the view model reports isNotStubBuild as false.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import androidx.lifecycle.Lifecycle.State as LifecycleState
import kotlin.LazyThreadSafetyMode as LazyMode

class TutorialFragment(
    val viewModelFactory: ViewModelFactory
) : ViewModelScreenFragment() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    private val state: Function3<LayoutInflater, ViewGroup?, Boolean, Any> = RobotFooterBindingInflater

    /**
     * Both casts use viewModel!!, so this throws if the view model is still null when it runs.
     */
    override fun onViewReady() {
        val footerItemsProvider = viewModel!! as SupportFooterItemsProvider
        val chatStateFlow = ChatStateFlow(footerItemsProvider.footerItems)
        val lifecycleState = LifecycleState.STARTED
        val viewLifecycleOwner = viewLifecycleOwner
        // The view lifecycle's scope is cancelled when the view is destroyed, so the collection
        // does not outlive the view.
        CoroutineLauncher.launch(
            viewLifecycleOwner.lifecycleScope,
            null as CoroutineContext?,
            null as CoroutineStart?,
            CollectStateBlock(viewLifecycleOwner, lifecycleState, chatStateFlow, this)
        )

        // Hide the secondary strategy section and its separator when the flag is off
        if (!(viewModel!! as SupportFooterItemsProvider).isNotStubBuild) {
            (binding as RobotFooterBinding).secondaryStrategy.root.visibility = View.GONE
            (binding as RobotFooterBinding).footerSecondSeparator.visibility = View.GONE
        }
    }

    override fun createViewModel(): ViewModelLazy<SupportFooterItemsProvider> {
        val factoryProducer = ViewModelFactoryProducer(this, 3)
        // This one owner producer is passed to both the store and the extras producers, so both
        // are resolved from the same owner.
        val ownerProducer = FragmentViewModelStoreLambda(this, 5).applyIndexed(0, LazyMode.NONE)

        return OwnerLocator.locateViewModel(
            this,
            SupportFooterItemsProvider::class,
            ViewModelStoreProducer(ownerProducer, 29),
            CreationExtrasProducer(ownerProducer, 29),
            factoryProducer
        )
    }

    /**
     * Hands back the inflater function stored in state, which the base class can use to build the
     * binding.
     */
    override fun getState(): Function3<LayoutInflater, ViewGroup?, Boolean, Any> = state
}
