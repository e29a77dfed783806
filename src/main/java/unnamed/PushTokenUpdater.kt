/*
 * Registers a push token: it needs a client id, makes sure a device id is stored, and schedules an
 * upload only when the token differs from the saved one.
 */
package unnamed

import com.fensanix.sdk.model.pojo.push.Device
import java.util.UUID

class PushTokenUpdater(
    val sdkContext: WidgetContext,
    val schedulers: SchedulerProvider,
    val storage: ChatStorage,
    val pushApi: PushApi,
    val profileRepository: ProfileRepository
) {
    fun updatePushToken(token: String) {
        val clientId = profileRepository.getId()
        if (TextChecks.isAbsent(clientId)) {
            logWarning("Can not update push token without client id")
            return
        }

        if (TextChecks.isAbsent(storage.getDeviceId())) {
            // Created only on the first call and stored, so later calls reuse the same device id.
            val deviceId = UUID.randomUUID().toString()
            storage.setDeviceId(deviceId)
        }
        val device = Device(storage.getDeviceId(), token = token)

        if (storage.getPushToken() != token) {
            // The token is saved before the task is queued, so a second call with the same token
            // queues nothing.
            storage.savePushToken(token)
            (schedulers as DefaultSchedulerProvider).executor.execute(PushTokenTask(7, this, device))
        }
    }
}
