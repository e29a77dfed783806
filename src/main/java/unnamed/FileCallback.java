/*
 * Decides whether a file passes a filter, given a value and Glide options.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileCallback {
    boolean filterFile(Object value, File file, Options options);
}
