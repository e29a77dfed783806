/*
 * Lists the connection states of a WebSocket.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum WebSocketState {
    CONNECT,
    OPEN,
    FAILED_ONCE,
    FAILED,
    FAILED_WS_MESSAGE,
    FAILED_PLATFORM,
    CLOSE,
    PROGRESS,
    RECONNECT;

    /**
     * Built once from values(), and getEntries returns this same instance.
     */
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
