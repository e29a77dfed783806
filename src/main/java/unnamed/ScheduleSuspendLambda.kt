/*
 * Builds a coroutine body that collects the observed source of out into a SourceCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun scheduleSuspendLambda(out: ScheduleHost): suspend CoroutineScope.() -> Unit = {
    FlowSources.observe(out.source).collect(SourceCollector(out, 0))
}
