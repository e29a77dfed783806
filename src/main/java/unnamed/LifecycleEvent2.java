/*
 * Serializable lifecycle event pairing an event name with a JSON payload, with three predefined
 * instances whose payload is JSON null.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class LifecycleEvent2 {
    @NotNull
    public static final LifecycleEvent2Companion Companion = new LifecycleEvent2Companion();
    public static final LifecycleEvent2 BACKGROUND;
    public static final LifecycleEvent2 FOREGROUND;
    public static final LifecycleEvent2 START_SESSION;
    public final String eventName;
    public final JsonElement payload;

    /**
     * Deserialization constructor: bit 0 of i marks eventName as present and bit 1 marks payload;
     * both are required, so i=1 gives 1&3=1, not 3, and a missing-field exception is thrown.
     */
    public LifecycleEvent2(int i, String str, JsonElement jsonElement) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, LifecycleEvent2Serializer.descriptor);
            throw null;
        }
        this.eventName = str;
        this.payload = jsonElement;
    }

    public LifecycleEvent2(String str, JsonElement jsonElement) {
        this.eventName = str;
        this.payload = jsonElement;
    }

    static {
        // The three constants share the single JsonNull instance as their payload.
        JsonNull jsonNull = JsonNull.INSTANCE;
        BACKGROUND = new LifecycleEvent2("onBackground", jsonNull);
        FOREGROUND = new LifecycleEvent2("onForeground", jsonNull);
        START_SESSION = new LifecycleEvent2("onStartSession", jsonNull);
    }
}
