/*
 * Abstract repository that forwards SafeRequestsApi calls to the injected instance.
 */
package unnamed

abstract class SafeRequestsRepository(
    safeRequestsApi: SafeRequestsApi,
) : TagInterface, SafeRequestsApi by safeRequestsApi
