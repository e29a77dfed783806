/*
 * Abstract base whose subclasses must supply a timestamp; the three other accessors return null or
 * ProtocolVersionDefaults.DEFAULT unless overridden.
 */
package unnamed;

public abstract class AbstractValueHolder {
    public abstract Long getTimestamp();

    public MediaType getOwner() {
        return null;
    }

    public HttpProtocolVersion getType() {
        return ProtocolVersionDefaults.DEFAULT;
    }

    public HttpBody getDescriptor() {
        return null;
    }
}
