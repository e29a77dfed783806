/*
 * Holds process-wide chat SDK state in a singleton and passes user token, client info and custom
 * data to the web-socket service by starting it with action-specific intents. The public setters
 * return silently until jivoSdkComponent is set, but they also read sdkContext and storage, so all
 * three must be initialized first. setUserToken compares an MD5 hash of the token with the stored
 * hash. On a change, it clears cached session data through a DataCleaner before asking the service
 * to restart. notifyStateChanged drops listeners that were garbage-collected and passes visibility
 * to the rest.
 */
package unnamed

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.fensanix.sdk.lifecycle.JivoLifecycleObserver
import com.fensanix.sdk.model.pojo.CustomData
import com.fensanix.sdk.socket.JivoWebSocketService
import java.lang.ref.WeakReference
import java.security.MessageDigest

object Logger3 {

    lateinit var jivoSdkComponent: LogLevel
    lateinit var sdkContext: WidgetContext
    lateinit var dataHolder: ServiceGraph
    lateinit var userData: UserData
    lateinit var storage: ChatStorage
    /**
     * Weak references let listeners be collected without unregistering; notifyStateChanged prunes
     * the cleared ones.
     */
    val listeners = mutableListOf<WeakReference<ChatVisibilityListener>>()
    val messages = mutableListOf<Any?>()
    val registry = Registry()
    var sessionState: ComponentContainer = ComponentContainer(null, null, null)
    val mainHandler = Handler(Looper.getMainLooper())
    lateinit var lifecycleObserver: JivoLifecycleObserver

    fun setUserToken(userToken: String) {
        // Only jivoSdkComponent is checked here; an uninitialized storage or sdkContext still
        // throws UninitializedPropertyAccessException below.
        if (!::jivoSdkComponent.isInitialized) {
            return
        }
        // Each digest byte becomes two lowercase hex digits, e.g. 0x0a gives "0a", so the 16-byte
        // MD5 gives a 32-character string comparable with the stored hash.
        val currentToken = MessageDigest.getInstance("MD5").digest(userToken.toByteArray()).joinToString("") { "%02x".format(it) }
        val storedToken = storage.getUserTokenHash()
        // The same token as before changes nothing: no clearing and no service restart.
        if (currentToken != storedToken) {
            // Another user: wipe the cached session data before the socket restarts
            val callback = (jivoSdkComponent as SdkComponentImpl).dataCleanerProvider.get() as DataCleaner
            callback.sessionRepository.setId("")
            val cleanerStorage = callback.storage
            cleanerStorage.setClientId("")
            cleanerStorage.setSessionPath("")
            cleanerStorage.setLastSyncTime(0L)
            cleanerStorage.setUserTokenHash("")
            cleanerStorage.setHistoryId("")
            callback.profileRepository.clear()
            callback.agentRepository.clear()
            val historyRepository = callback.historyRepository
            historyRepository.clear()
            historyRepository.clear()
            callback.chatStateRepository.clear()
            callback.sendMessageRepository.clear()
            callback.uploadRepository.clear()
            callback.ratingRepository.clear()
            callback.contactFormRepository.clear()
            callback.pendingRepository.clear()
            callback.unsupportedRepository.clear()
            logDebug("Clear data has completed")
            // The new hash is saved only after every clear step, so the blank hash written through
            // the cleaner's storage cannot replace it if both refer to the same storage.
            storage.setUserTokenHash(currentToken)
            // The service receives the raw token, not the hash.
            val extras = ChannelFactory.bundleOf("userToken" to userToken)
            val context = sdkContext.getAppContext()
            val intent = Intent(context, JivoWebSocketService::class.java)
            intent.action = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_RESTART"
            intent.putExtras(extras)
            context.startService(intent)
        }
    }

    fun setClientInfo(clientInfo: ClientInfo) {
        if (!::jivoSdkComponent.isInitialized) {
            return
        }
        // The client id is read through the component's storage provider and sent with the profile
        // fields.
        val clientId = ((jivoSdkComponent as SdkComponentImpl).storageProvider.get() as ChatStorage).getClientId()
        val extras = ChannelFactory.bundleOf(
            "name" to clientInfo.name,
            "email" to clientInfo.email,
            "phone" to clientInfo.phone,
            "description" to clientInfo.description,
            "clientId" to clientId
        )
        val context = sdkContext.getAppContext()
        val intent = Intent(context, JivoWebSocketService::class.java)
        intent.action = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_SET_CLIENT_INFO"
        intent.putExtras(extras)
        context.startService(intent)
    }

    fun notifyStateChanged(isVisible: Boolean) {
        // Cleared references are removed before notifying; a referent can still be collected
        // before the loop reaches it, hence the safe call.
        val activeRefs = listeners.filter { it.get() != null }
        listeners.clear()
        listeners.addAll(activeRefs)
        for (ref in listeners) {
            ref.get()?.setChatVisible(isVisible)
        }
    }

    fun setCustomData(customDataFields: List<CustomData>) {
        if (!::jivoSdkComponent.isInitialized) {
            return
        }
        // The parameterized List<CustomData> type lets the adapter serialize the whole list into
        // one JSON string, sent under "customData".
        val moshi = (jivoSdkComponent as SdkComponentImpl).jsonProvider.get() as JsonConverter
        val json = moshi.adapter(JsonTypes.newParameterizedType(List::class.java, CustomData::class.java))
            .toJson(customDataFields)
        val extras = ChannelFactory.bundleOf("customData" to json)
        val context = sdkContext.getAppContext()
        val intent = Intent(context, JivoWebSocketService::class.java)
        intent.action = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_SET_CUSTOM_DATA"
        intent.putExtras(extras)
        context.startService(intent)
    }

    /**
     * All logging methods are empty, so calls such as the one in setUserToken produce no output.
     */
    fun logDebug(msg: String) {}
    fun logVerbose(msg: String) {}
    fun logInfo(msg: String) {}
    fun logWarning(msg: String) {}
    fun logError(msg: String, error: Throwable) {}
}
