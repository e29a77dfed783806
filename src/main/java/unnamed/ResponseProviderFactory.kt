/*
 * Supplies a new ResponseService on each get, built from the two held providers' values after
 * casting them.
 */
package unnamed

import javax.inject.Provider

class ResponseProviderFactory(
    val schedulerProvider: NetworkModule,
    val dependency: FragmentProvider,
    scheduler: ResponseFactoryProvider
) : Provider<Any> {
    val scheduler: FragmentProvider = scheduler

    override fun get(): Any = ResponseService(dependency.get() as SchedulerProvider, scheduler.get() as NetworkResult.ResponseFactory)
}
