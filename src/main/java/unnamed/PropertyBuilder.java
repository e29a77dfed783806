/*
 * Holds four untyped fields whose meaning depends on the constructor used, and each method casts
 * them to the types it needs. bindString and executeUpdate expect a DatabaseBuilder in container
 * and IndexedMap2 objects in array or extra; build expects Longs and Strings; combine expects four
 * Combinable values. A field holding another type makes its cast throw ClassCastException.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PropertyBuilder implements Combinable {
    public Object table;
    public Object array;
    public Object container;
    public Object extra;

    /**
     * Acquires a statement from array, binds value or null at parameter 1, and runs it inside a
     * transaction on container.
     */
    public final void bindString(String value) {
        ((DatabaseBuilder) this.container).beginTransaction();
        Statement keySQLiteStatement = ((IndexedMap2) this.array).acquire();
        if (value == null) {
            keySQLiteStatement.bindNull(1);
        } else {
            keySQLiteStatement.bindString(1, value);
        }
        ((DatabaseBuilder) this.container).beginStatement();
        // If execute throws, setTransactionSuccessful is skipped, but the finally block still ends
        // the transaction and releases the statement back to array.
        try {
            keySQLiteStatement.execute();
            ((DatabaseBuilder) this.container).setTransactionSuccessful();
        } finally {
            ((DatabaseBuilder) this.container).endTransaction();
            ((IndexedMap2) this.array).release(keySQLiteStatement);
        }
    }

    /**
     * Same transaction pattern as bindString, using the statement from extra with nothing bound.
     */
    public final void executeUpdate() {
        ((DatabaseBuilder) this.container).beginTransaction();
        Statement sQLiteStatement = ((IndexedMap2) this.extra).acquire();
        ((DatabaseBuilder) this.container).beginStatement();
        try {
            sQLiteStatement.execute();
            ((DatabaseBuilder) this.container).setTransactionSuccessful();
        } finally {
            ((DatabaseBuilder) this.container).endTransaction();
            ((IndexedMap2) this.extra).release(sQLiteStatement);
        }
    }

    /**
     * Collects the name of each missing required property; extra is optional and may be null. With
     * container and table both null the message reads Missing required properties: baseAddress
     * size.
     */
    public final MemoryRegion build() {
        String str = "";
        if (((Long) this.container) == null) {
            str = str + " baseAddress";
        }
        if (((Long) this.table) == null) {
            str = str + " size";
        }
        if (((String) this.array) == null) {
            str = GeneralUtils.concatStrings(str, " name");
        }
        if (str.isEmpty()) {
            return new MemoryRegion((Long) this.container, (Long) this.table, (String) this.array, (String) this.extra);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    /**
     * Arguments map to container, table, array, extra in that order, not in field declaration
     * order.
     */
    public PropertyBuilder(Object obj, Object obj2, Object obj3, Object obj4) {
        this.container = obj;
        this.table = obj2;
        this.array = obj3;
        this.extra = obj4;
    }

    /**
     * Evaluates container, table, array and extra in that order; the tracking result for extra is
     * discarded, and Composite receives fileStore, value, marker.
     */
    @Override
    public final Object combine() {
        FileStore fileStore = (FileStore) ((Combinable) this.container).combine();
        ObserverMarker marker = ExecutorProvider.track((Combinable) this.table);
        Value value = (Value) ((Combinable) this.array).combine();
        ExecutorProvider.track((Combinable) this.extra);
        return new Composite(
                fileStore,
                value,
                marker);
    }

    public PropertyBuilder(DatabaseBuilder database) {
        this.container = database;
        // ProcessingListener receives this before array and extra are assigned, so while it is
        // being constructed those fields are still null.
        this.table = new ProcessingListener(this, database, 4);
        this.array = new DeleteWorkProgressQuery(database, 0);
        this.extra = new DeleteWorkProgressQuery(database, 1);
    }

    /**
     * Mode 2 gives three IntBuffer(256, 0) objects and 32 null Slot entries; 4 gives ObjectSet,
     * SparseArray and ArrayHolder contents; 9 gives JSON containers; 6 and 10 leave some fields
     * null.
     */
    public PropertyBuilder(int i) {
        switch (i) {
            case 2:
                this.container = new IntBuffer(256, 0);
                this.table = new IntBuffer(256, 0);
                this.array = new IntBuffer(256, 0);
                this.extra = new Slot[32];
                return;
            case 4:
                this.container = new ObjectSet();
                this.table = new SparseArray();
                this.array = new ArrayHolder();
                this.extra = new ObjectSet();
                return;
            case 6:
                this.container = null;
                this.table = new ArrayList();
                this.array = null;
                this.extra = "";
                return;
            case 9:
                this.container = new JSONObject();
                this.table = Defaults2.DEFAULT;
                this.array = new JSONArray();
                this.extra = new JSONObject();
                return;
            case 10:
                this.container = new LinkedHashSet();
                this.table = new LinkedHashMap();
                this.extra = Charsets.DEFAULT_CHARSET;
                return;
            // Any other mode, including 0 and negatives, leaves all four fields null.
            default:
                return;
        }
    }
}
