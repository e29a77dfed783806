package unnamed;

/**
 * Adds nothing to PlatformProvider and exists only as a distinct type.
 */
public interface ResourceProvider2 extends PlatformProvider {
}
