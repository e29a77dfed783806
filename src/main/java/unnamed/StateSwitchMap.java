/*
 * Lookup table for switching on WebSocketState: each listed constant's ordinal maps to a case
 * number from 1 to 7, and any state not listed stays 0. Each store has its own NoSuchFieldError
 * catch, so a constant missing at run time leaves its slot at 0 instead of breaking class
 * initialization.
 */
package unnamed;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$unnamed$ConnectionEventType;

    static {
        int[] map = new int[WebSocketState.values().length];
        try {
            map[WebSocketState.CONNECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WebSocketState.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[WebSocketState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[WebSocketState.FAILED_WS_MESSAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[WebSocketState.FAILED_PLATFORM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[WebSocketState.PROGRESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[WebSocketState.CLOSE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ConnectionEventType = map;
    }
}
