/*
 * Reads the usingExtractorStream entry from a shared map under a lock; an absent or non-Boolean
 * entry reads as false.
 */
package unnamed;

import java.util.HashMap;

public final class ExtractorFlags {
    public final HashMap values = new HashMap();

    public final synchronized boolean isUsingExtractorStream() {
        Object obj = this.values.get("usingExtractorStream");
        return obj instanceof Boolean ? ((Boolean) obj).booleanValue() : false;
    }
}
