/*
 * Runs two unrelated operations, both chosen by the integer kind fixed at construction:
 * createComponents builds or looks up a component from the container argument m, and apply maps
 * one input object to a value. The same kind means different things in each method, so kind 3
 * fetches an executor in createComponents but reads ValueHolder2.value in apply. Any kind outside
 * 0 to 8, negatives included, falls to the default branch of both switches. Casts in apply assume
 * the caller passes the type that matches the kind, and a mismatch throws ClassCastException.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentDispatcher implements ComponentProvider2, Mapper {
    /**
     * Selects the branch in both switches, and being final it keeps each instance tied to one
     * mapping for its whole life.
     */
    public final int kind;

    @Override
    public Object createComponents(m5PV0EzKf2M66 m) {
        switch (kind) {
            case 0:
                return AbtRegistrar.qtsySDbD5lyww7gYP1pQ60q(m);
            case 1:
                // Cases 1 to 3 each read a different holder on ExecutorsRegistrar and cast the
                // value it supplies to ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.qtsySDbD5lyww7gYP1pQ60q.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.i7DR2rPKAdxv2WrUndDMUXXXlo.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.LsU0oTJ9nJ3gNEUEfNFUqTwknGI.get();
            case 4:
                ExecutorHolder holder = ExecutorsRegistrar.qtsySDbD5lyww7gYP1pQ60q;
                return DefaultInstance.INSTANCE;
            case 5:
                return TransportRegistrar.qtsySDbD5lyww7gYP1pQ60q(m);
            case 6:
                return FirebaseInstallationsRegistrar.qtsySDbD5lyww7gYP1pQ60q(m);
            case 7:
                return FirebaseMessagingRegistrar.qtsySDbD5lyww7gYP1pQ60q(m);
            case 8:
                return FirebasePerfRegistrar.qtsySDbD5lyww7gYP1pQ60q(m);
            default:
                // Collects the set of components registered under HandlerKey from m and pairs it
                // with one StateHolder2 that every call in the process shares.
                Set set = m.Ln3Qwzqwo8Fegq97sbTsTE(HandlerKey.class);
                // lazily create the shared instance with double-checked locking
                StateHolder2 instance = StateHolder2.instance;
                if (instance == null) {
                    synchronized (StateHolder2.class) {
                        // Reads again under the lock because another thread may have stored an
                        // instance after the unlocked check, and without this second read two
                        // instances could be created.
                        instance = StateHolder2.instance;
                        if (instance == null) {
                            instance = new StateHolder2(0);
                            StateHolder2.instance = instance;
                        }
                    }
                }
                return new ComponentBundle(set, instance);
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 0:
                return (AgentMessageEntry) o;
            case 1: {
                ClientMessage3 clientMessage = (ClientMessage3) o;
                String position;
                // Both client entry types expose the position through their wrapped message, and
                // any other ClientMessage3 subtype is rejected with IllegalArgumentException.
                if (clientMessage instanceof ClientMessageEntry) {
                    position = ((ClientMessageEntry) clientMessage).message.getPosition();
                } else if (clientMessage instanceof SendingMessageEntry) {
                    position = ((SendingMessageEntry) clientMessage).message.getPosition();
                } else {
                    throw new IllegalArgumentException("There is unhandled type of client text message");
                }
                return position;
            }
            case 2: {
                ClientMessage3 clientMessage = (ClientMessage3) o;
                MessageStatus status;
                if (clientMessage instanceof ClientMessageEntry) {
                    status = ((ClientMessageEntry) clientMessage).message.getStatus();
                } else if (clientMessage instanceof SendingMessageEntry) {
                    // Sending entries report their status through getState rather than getStatus,
                    // so the two branches call differently named accessors for the same result.
                    status = ((SendingMessageEntry) clientMessage).message.getState();
                } else {
                    throw new IllegalArgumentException("There is unhandled type of client text message");
                }
                return status;
            }
            case 3:
                return ((ValueHolder2) o).value;
            case 4:
                return ((FileState) o).getUri();
            case 5:
                return ((FileState) o).getProgress();
            case 6:
                return ((FileState) o).getFileName();
            case 7:
                // Yields true only when the upload state is an UploadState.Uploaded instance, and
                // any other upload state gives false.
                return ((FileState) o).getUploadState() instanceof UploadState.Uploaded;
            case 8:
                return ((ValueHolder2) o).value;
            default:
                SocketMessage message = ((UnsupportedEntry) o).message;
                // Builds text such as "{type = X, id = Y, data = Z" from three accessors of the
                // socket message and passes it to TextFormat.closeBrace.
                return TextFormat.closeBrace("{type = " + message.wBSkSKJNdwB9sc2gh9ycUXpbNGNg() + ", id = " + message.Iu5vW6B6JonEa7HWl3aUwr() + ", data = " + message.i7DR2rPKAdxv2WrUndDMUXXXlo());
        }
    }

    public ComponentDispatcher(int i) {
        kind = i;
    }
}
