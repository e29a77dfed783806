/*
 * Abstract writer of raw memory addresses and object fields, with two shared instances,
 * PlatformAccess and FallbackAccess.
 */
package unnamed;

public abstract class UnsafeAccess {
    public static final PlatformAccess platformAccess = new PlatformAccess();
    public static final FallbackAccess fallbackAccess = new FallbackAccess();

    public abstract void putAddress(long address, MemoryValue value);

    public abstract void putObject(Object target, long offset, Object value);
}
