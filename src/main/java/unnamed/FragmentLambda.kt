/*
 * A no-argument function object that runs one task for MainActivity, chosen by kind. Kind 0 builds
 * the core component graph, 1 reads a state flag, 3 returns the bottom navigation's first child, 4
 * assembles the activity component, and other kinds return the view-model factory. Kinds 2 and 5
 * both call updateUi, which branches on kind again. Kind 4 hands a new kind-3 instance to the menu
 * controller, so the navigation child is fetched when the controller calls it, not when the
 * component is built.
 */
package unnamed

import android.view.ViewGroup



import androidx.core.content.ContextCompat
import unnamed.R.drawable as Drawables

class FragmentLambda(
    val invoker: MainActivity,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val applicationContext = invoker.applicationContext!!
                // The registry is built on the first call only and kept in CoreComponentHolder, so
                // later calls reuse it.
                if (CoreComponentHolder.component == null) {
                    CoreComponentHolder.component = ComponentRegistry(
                        ContextModule(applicationContext),
                        OptionalModule(null),
                        DefaultExecutor(),
                        DependencyModule(),
                        DependencyModule(),
                    )
                }
                val componentId = CoreComponentHolder.component!!

                // The cast throws ClassCastException if the dependencies hold a registry of
                // another type.
                val registry: ComponentRegistry = (
                    componentId.dependencies
                ).registry as ComponentRegistry

                ComponentGraph(registry)
            }
            1 -> {

                // The comparison with true turns a missing state or missing event into false.
                val bottom = invoker.appDataRepository.stateA.value?.accountTransitionEvent?.isAvailable == true
                bottom
            }
            2 -> {

                // Returns Unit, because updateUi returns nothing.
                updateUi()
            }
            3 -> {

                // Throws if binding is null or if the first child is not a ViewGroup.
                val childAt = invoker.binding!!.bottomNavigation.getChildAt(0) as ViewGroup
                childAt
            }
            4 -> {

                val component = invoker.lazyDependencyB.value

                val self = component.self
                val module = component.module

                val menu = NavigationMenuController(
                    invoker,
                    FragmentLambda(invoker, 3)
                )
                val navigator = MainActivityModule(invoker)

                val viewModelFactory = MainActivityComponent(
                    module,
                    self,
                    menu,
                    RegisterModule(
                        5
                    ),
                    DefaultExecutor(),
                    navigator,
                    RegisterModule(
                        12
                    ),
                )

                viewModelFactory
            }
            5 -> {

                updateUi()
            }
            else -> {

                // Reached for kind 6 and for any other unmatched value, negative ones included.
                invoker.viewModelFactory
            }
        }
    }

    fun updateUi() {
        when (kind) {
            // Only kind 2 exits the router; kind 5, and any other kind calling this, resets the
            // container background instead.
            2 -> {
                invoker.cicerone.router.exit()
            }
            else -> {

                val binding = invoker.binding!!
                val background = ContextCompat.getDrawable(
                    invoker,
                    Drawables.background,
                )

                binding.container.setBackground(
                    background,
                )
            }
        }
    }
}

/** The main activity's small actions under the name its start names them by (kinds 1, 2 and 5 above). */
typealias MainActivityAction = FragmentLambda
