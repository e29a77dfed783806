/*
 * Supplies one dependency per call, chosen by switchId from a fixed target object. Most ids reach
 * resolveDependency, which reads a view-model factory off a fragment-like target. Ids 3, 4, 5, 7
 * and 8 go to createServiceProxy. The remaining ids return casts, an AppContextManager, a title
 * TextView or a ChatViewModel. Every branch casts target to the type it expects, so a mismatched
 * target fails with ClassCastException when the lambda runs rather than when it is built.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.fensanix.sdk.ui.chat.JivoChatFragment
import java.lang.reflect.Proxy
import androidx.lifecycle.ViewModelProvider

class ServiceProviderLambda(
    val target: Any?,
    val switchId: Int,
) : LambdaBase(0), () -> Any? {
    /**
     * Any id above 28, and any negative id, falls to the else branch, which builds the chat view
     * model from a JivoChatFragment target.
     */
    override fun invoke(): Any? {
        return when (switchId) {
            0                                                               -> resolveDependency()
            1                                                               -> resolveDependency()
            2                                                               -> {
                // Id 2 only checks the target's type and returns Unit; a target of another type
                // throws ClassCastException.
                target as RegisterDialogsManager
                Unit
            }
            3                                                               -> createServiceProxy()
            4                                                               -> createServiceProxy()
            5                                                               -> createServiceProxy()
            6                                                               -> (target as BalanceChangedSubscriber).clientBuilder as ClientBuilder
            7                                                               -> createServiceProxy()
            8                                                               -> createServiceProxy()
            // Id 9 hands back the target itself, viewed as a HeartbeatService.
            9                                                               -> (target as WebSocketDataSource) as HeartbeatService
            10                                                              -> resolveDependency()
            11                                                              -> resolveDependency()
            12                                                              -> resolveDependency()
            13                                                              -> resolveDependency()
            14                                                              -> resolveDependency()
            15                                                              -> resolveDependency()
            16                                                              -> resolveDependency()
            17                                                              -> resolveDependency()
            18                                                              -> resolveDependency()
            19                                                              -> resolveDependency()
            20                                                              -> resolveDependency()
            21                                                              -> resolveDependency()
            22                                                              -> resolveDependency()
            23                                                              -> resolveDependency()
            24                                                              -> resolveDependency()
            25                                                              -> resolveDependency()
            26                                                              -> resolveDependency()
            27                                                              -> AppContextManager((target as ContextHolder).context.appContext)
            // findViewById returns null if the view has no child with this id, so callers can
            // receive null here.
            28                                                              -> (target as View).findViewById<TextView>(IdResources2.title)
            else                                                            -> ServiceProviderRegistry(
                (target as JivoChatFragment).requireActivity(),
                (target as JivoChatFragment).viewModelFactory
            ).get(ChatViewModel::class.java)
        }
    }

    /**
     * Only invoke calls this, and only for ids 0, 1 and 10 through 26. The else branch therefore
     * serves id 26; any other id passed here would be treated the same way.
     */
    fun resolveDependency(): ViewModelProvider.Factory {
        return when (switchId) {
            0 -> (target as StrategyFragment).viewModelFactory
            1 -> (target as NavFragment).viewModelFactory
            10 -> (target as RegistrationFragment).viewModelFactory
            11 -> (target as BaseBindingFragment2Holder).viewModelFactory
            12 -> (target as PlatformFragment).viewModelFactory
            13 -> (target as TradingHistoryFragment).viewModelFactory
            14 -> (target as RefreshOwner).viewModelFactory
            15 -> (target as LoginDialogHolder).viewModelFactory
            16 -> (target as RegistrationOrLoginFragment).viewModelFactory
            17 -> (target as ViewModelBindingFragment).viewModelFactory
            18 -> (target as SocialRegisterViewModelProvider).viewModelFactory
            19 -> (target as LoginFragment).viewModelFactory
            20 -> (target as SocialAuthViewModel).viewModelFactory
            21 -> (target as TradingTimeHolder).viewModelFactory
            22 -> (target as TradingTimeBottomSheet).viewModelFactory
            23 -> (target as PrivacyPolicyFragment).viewModelFactory
            24 -> (target as TermsAndPrivacyFragment).viewModelFactory
            25 -> (target as ViewModelScreen).viewModelFactory
            else -> (target as TradingHistoryTabFragment).viewModelFactory
        }
    }

    /**
     * Ids 3, 4, 5 and 7 return an api the target's client already holds. Only id 8 falls through
     * to build a new proxy, and that path needs a ClientBuilder target whose internalClient is
     * set.
     */
    fun createServiceProxy(): TimeSyncSource {
        val serviceInterface = TimeSyncSource::class.java

        when (switchId) {
            3 -> return (target as WsClientProvider as ClientBuilder).api
            4 -> return ((target as WsApiHolder).wsClientProvider as ClientBuilder).api
            5 -> return (target as TradingSocketDataSource).wsClientProvider.api
            7 -> return ((target as HeartbeatService).wsClientProvider as ClientBuilder).api as TimeSyncSource
        }
        // Builds the socket API proxy from the client, which must already be initialized
        val apiClient = (target as ClientBuilder).internalClient
            ?: throw IllegalStateException("Scarlet client has not been initialized yet!")
        // The service factory supplies both the connection parts and the provider of method
        // factories used below.
        val keys = apiClient.serviceFactory as PkcsPrivateKeyInfoConverter

        serviceInterface.run {
            // Each require throws IllegalArgumentException on failure. TimeSyncSource must
            // therefore be an interface with no superinterfaces.
            require(isInterface) { "Service declarations must be interfaces." }
            require(interfaces.isEmpty()) { "Service interfaces must not extend other interfaces." }
        }

        // One connection is shared by every method adapter and by the service handler built below.
        val connection = (keys.parts as ConnectionParts).run {
            ConnectionHolder(
                ConnectionHandler(
                    (executorLazy as LazyHolder).value as ServiceCache,
                    wsClientProvider as SocketFactory,
                    executor as TaskExecutor,
                    messageAdapterRegistry as MessageAdapterRegistry
                )
            )
        }
        val provider = keys.provider as ServiceProviderRegistry

        // Methods the registry marks as ignored get no adapter and are left out of methodMap.
        val methods = serviceInterface.declaredMethods.filter { method ->
            !(provider.registry as MethodRegistry).isIgnored(method)
        }
        val adapters = methods.map { method ->
            // Each method has to carry exactly one supported service annotation
            val factories = method.annotations.mapNotNull { annotation ->
                when (annotation) {
                    is SendAnnotation -> provider.sendMethodFactory as SendMethodFactory?
                    is ReceiveAnnotation -> provider.receiveMethodFactory as ReceiveMethodFactory?
                    else -> null
                }
            }
            // A method with no supported annotation gives size 0, and one with both Send and
            // Receive gives size 2. Either case fails here with IllegalArgumentException.
            require(factories.size == 1) {
                "A method must have one and only one service method annotation: $method"
            }
            (factories.first() as ServiceMethodFactory).create(connection, method)
        }
        // zip pairs methods and adapters by index. Both come from the same filtered list, so each
        // method maps to its own adapter.
        val methodMap = (methods zip adapters).toMap()

        val serviceHandler = ServiceHandler(connection, BalanceHolder(methodMap))
        // The connection target is registered with the cache before the proxy exists, so it is in
        // place before any service call is made.
        val proxyOwner = (serviceHandler.delegate as ConnectionHolder).proxy as ConnectionHandler
        (proxyOwner.cache as ServiceCache).register(proxyOwner.target as ConnectionTarget)

        // Every call on the returned object is routed to ServiceInvocationHandler, which receives
        // the client and the handler holding methodMap.
        val delegate = Proxy.newProxyInstance(
            serviceInterface.classLoader,
            arrayOf(serviceInterface),
            ServiceInvocationHandler(apiClient, serviceHandler)
        )

        // cast checks that the proxy implements TimeSyncSource. It does, since that interface was
        // the only one passed to newProxyInstance.
        return serviceInterface.cast(delegate)
    }
}
