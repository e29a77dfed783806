/*
 * Pairs a Uri with an index, count, enabled flag and mode in final fields; the constructor stores
 * its arguments without checking them.
 */
package unnamed;

import android.net.Uri;

public final class UriEntry {
    public final int index;
    public final int count;
    public final boolean enabled;
    public final Uri uri;
    public final int mode;

    public UriEntry(Uri uri, int index, int count, boolean enabled, int mode) {
        super();
        this.uri = uri;
        this.index = index;
        this.count = count;
        this.enabled = enabled;
        this.mode = mode;
    }
}
