package unnamed;

/**
 * Maps each event's ordinal to a case number for switch statements; an ordinal with no entry reads
 * as 0, which matches no case.
 */
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$unnamed$ConnectionEventType;

    static {
        int[] map = new int[ConnectionEventType.values().length];
        try {
            map[ConnectionEventType.CONNECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionEventType.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionEventType.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionEventType.FAILED_WS_MESSAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionEventType.FAILED_PLATFORM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionEventType.PROGRESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionEventType.CLOSE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ConnectionEventType = map;
    }
}
