/*
 * Base list row pairing a type id with optional data; getData throws IllegalStateException naming
 * the subclass when data is null.
 */
package unnamed;

public abstract class ListItem {
    public final Object data;
    public final int typeId;

    public final Object getData() {
        Object obj = this.data;
        if (obj != null) {
            return obj;
        }
        throw new IllegalStateException("There is no data in " + getClass().getSimpleName());
    }

    public ListItem(int i, Object obj) {
        this.typeId = i;
        this.data = obj;
    }
}
