/*
 * Maps WebSocketState ordinals to case numbers 1 to 5, so a switch over the enum can index this
 * array. Each store sits in its own NoSuchFieldError guard, so a constant missing at run time
 * leaves its slot at 0, which matches no case.
 */
package unnamed;

public abstract class ConnectionStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$ConnectionState;

    static {
        // Sized from values() so every ordinal is a valid index; constants not listed below, such
        // as CLOSE, stay 0.
        int[] ordinals = new int[WebSocketState.values().length];
        try {
            ordinals[WebSocketState.CONNECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[WebSocketState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[WebSocketState.FAILED_WS_MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[WebSocketState.PROGRESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[WebSocketState.RECONNECT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ConnectionState = ordinals;
    }
}
