/*
 * Orders protobuf field entries by an int priority and exposes the Java type behind each entry's
 * wire field type.
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.WireFormat.JavaType;

public final class PrioritizedItem
        implements Comparable {

    public final FieldType type;
    public final EnumLookup owner = null;
    public final int priority;
    public final boolean flagA;
    public final boolean flagB;

    public PrioritizedItem(
            int priority,
            FieldType type,
            boolean flagA
    ) {
        this.priority = priority;
        this.type = type;
        this.flagA = flagA;
        flagB = false;
    }

    @Override
    public final int compareTo(Object argument) {
        PrioritizedItem item = (PrioritizedItem) argument;
        // Orders entries by ascending priority: priorities 3 and 7 give -4, so the entry with
        // priority 3 sorts first.
        return priority - item.priority;
    }

    /**
     * Delegates to the wire format's own mapping from field type to Java type.
     */
    public final JavaType getJavaType() {
        return type.getJavaType();
    }

}
