/*
 * Suspend task that calls awaitStartup on its host and returns that result.
 */
package unnamed

class StartupSuspendLambda(private val host: StartupTask) : suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? = awaitStartup(host)
}
