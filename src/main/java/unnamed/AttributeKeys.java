/*
 * Holds one public, shared attribute key built once from a fixed string.
 */
package unnamed;

public abstract class AttributeKeys {
    public static final AttributeKey expectSuccessKey = new AttributeKey("ExpectSuccessAttributeKey");
}
