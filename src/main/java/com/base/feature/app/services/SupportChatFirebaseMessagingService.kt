/*
 * Routes Firebase messages to the support chat SDK, but only once the SDK has a level set. A
 * processor and handler are built from the SDK component for each message. A parsed message runs
 * only if its user id is known to the profile repository. In that case a push task is queued and
 * the handler is called. New tokens are debounced before they reach the SDK.
 */
package com.base.feature.app.services

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Collections
import unnamed.SupportChatSdkComponent
import unnamed.AppSchedulers
import unnamed.PushDelegate
import unnamed.PushMessageHandler
import unnamed.PushMessageProcessor
import unnamed.PushMessageTask
import unnamed.SupportChatSdk

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
open class SupportChatFirebaseMessagingService : FirebaseMessagingService() {

    final override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // With no level set, the message is dropped without any logging.
        if (SupportChatSdk.level != null) {
            val appComponent = SupportChatSdk.appComponent() as SupportChatSdkComponent
            val jsonMapper = appComponent.jsonMapperProvider.get()
            val delegates = Collections.singletonMap(
                "JV_MESSAGE",
                PushDelegate(appComponent.widgetContextProvider.get(), appComponent.schedulersProvider.get())
            )
            val pushMessageHandler = PushMessageHandler(delegates)
            val schedulers = appComponent.schedulersProvider.get()
            val pushApi = appComponent.pushApiProvider.get()
            val profileRepository = appComponent.profileRepositoryProvider.get()
            val pushProcessor = PushMessageProcessor(jsonMapper, pushMessageHandler, schedulers, pushApi, profileRepository)
            SupportChatSdk.info("Received push message")
            // A parse failure is logged and ends handling, so nothing is scheduled or shown.
            val msg = try {
                pushProcessor.parse(message)
            } catch (e: Exception) {
                SupportChatSdk.error("Push message parsing problem")
                return
            }
            // The key is read as client:user; for example, "shop:42:x" gives clientName "shop" and
            // userId "42", and the remaining parts are ignored.
            val idParts = msg.payload.key.split(":")
            val clientName = idParts[0]
            val userId = idParts[1]
            val pushId = msg.payload.pushId
            if (pushProcessor.profileRepository.hasId(userId)) {
                (pushProcessor.schedulers as AppSchedulers).handler.execute(PushMessageTask(pushProcessor, clientName, userId, pushId, 1))
                try {
                    // Handling errors are logged and not rethrown, so the messaging service keeps
                    // running.
                    pushProcessor.handler.handle(msg)
                } catch (e: Exception) {
                    SupportChatSdk.errorWithThrowable("Push message handling problem", e)
                }
            } else {
                SupportChatSdk.debug("Push for another user, clientId = $userId, pushId = $pushId")
            }
        }
    }

    final override fun onNewToken(token: String) {
        val tokenHandler = SupportChatSdk.tokenHandler
        val tokenTask = SupportChatSdk.tokenTask
        // Removing the pending task before reposting means that tokens arriving within 1000 ms of
        // each other cause one delayed post, which carries the latest token.
        tokenHandler.removeCallbacks(tokenTask)
        tokenTask.token = token
        tokenHandler.postDelayed(tokenTask, 1000)
    }
}
