/*
 * Abstract accessor that clears, reads lists from, and writes objects at long offsets within an
 * object, exposing two shared implementations.
 */
package unnamed;

import java.util.List;

public abstract class MemoryAccessor {
    public static final ListFieldMerger JAVA_ACCESSOR = new ListFieldMerger();
    public static final UnsafeAccessor UNSAFE_ACCESSOR = new UnsafeAccessor();

    public abstract void clearField(long j, Object obj);

    public abstract List getObjectList(long j, Object obj);

    public abstract void putObject(Object obj, long j, Object obj2);
}
