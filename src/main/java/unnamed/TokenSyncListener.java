/*
 * On success of a task whose result is a TopicSubscriber, checks an enabled flag on the messaging
 * instance and whether the subscriber's topic store has a next operation. If both hold, it starts
 * a sync with zero delay, unless one is already scheduled or running.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenSyncListener implements OnSuccessListener {
    public final FirebaseMessaging messaging;

    public TokenSyncListener(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = this.messaging;
        TopicSubscriber subscriber = (TopicSubscriber) obj;
        MessagingLogLevel messagingLogLevel = FirebaseMessaging.S9K2iLGXNmAxvRUCsxDJRYJN5J8L;
        if (firebaseMessaging.Iu5vW6B6JonEa7HWl3aUwr.isEnabled()) {
            if (subscriber.topicStore.peekNextOperation() != null) {
                boolean syncRunning;
                // Reads the flag while holding the subscriber's monitor.
                synchronized (subscriber) {
                    syncRunning = subscriber.syncScheduledOrRunning;
                }
                if (syncRunning) {
                    return;
                }
                subscriber.syncWithDelaySeconds(0L);
            }
        }
    }
}
