/*
 * Shared constants: version 3.0 and an attribute key named RequestLifecycle.
 */
package unnamed;

public final class SdkConstants {
    public static final SemanticVersion VERSION = new SemanticVersion(3, 0);
    public static final AttributeKey REQUEST_LIFECYCLE = new AttributeKey("RequestLifecycle");
}
