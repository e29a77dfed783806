/*
 * Holds the shared EngineCapabilities attribute key; loading the class registers LogTags.ENGINE.
 */
package unnamed;

public abstract class EngineCapabilitiesHolder {

    public static final AttributeKey engineCapabilities = new AttributeKey("EngineCapabilities");

    static {
        DirectionUtils.register(LogTags.ENGINE);
    }
}
