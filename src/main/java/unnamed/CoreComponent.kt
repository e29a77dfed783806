package unnamed

import android.content.Context
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * Holds the process-wide core component: FragmentLambda kind 0 creates it on first use from the
 * application context and every later activity reuses it.
 */
object CoreComponentHolder {
    @Volatile
    var component: ComponentRegistry? = null
}

/**
 * The core component, built from its modules (FragmentLambda kind 0): the application context, an
 * optional value (none is given), the executor its background work runs on and two dependency
 * modules. The shared [ComponentGraph] is built over it.
 */
class ComponentRegistry(
    val contextModule: ContextModule,
    val optionalModule: OptionalModule,
    val executor: DefaultExecutor,
    val dependencyModule: DependencyModule,
    val secondDependencyModule: DependencyModule,
) {
    /** What graphs built over this component depend on: this component as their registry. */
    val dependencies: ComponentDependencies = ComponentDependencies(this)

    /** The application context the component was built with. */
    val context: Context get() = contextModule.context
}

/** The dependencies a graph over the core component takes: the component itself ([registry]). */
class ComponentDependencies(val registry: ComponentRegistry)

/** Binds the application context. */
class ContextModule(val context: Context)

/** Binds an optional value; [value] is null when the caller has none. */
class OptionalModule(val value: Any?)

/** A module with no state: its bindings are built from the component's other bindings. */
class DependencyModule

/**
 * Runs the component's background work on the shared I/O threads of kotlinx.coroutines, so every
 * instance shares one pool instead of starting threads of its own.
 */
class DefaultExecutor : Executor {
    override fun execute(command: Runnable) {
        Dispatchers.IO.asExecutor().execute(command)
    }
}

/**
 * A module the activity's component takes twice, told apart by [index] (5 and 12 in
 * FragmentLambda kind 4), the way the component's switching providers are.
 */
class RegisterModule(val index: Int)
