/*
 * Turns a Uri into a LoadRequest keyed by that Uri, whose fetcher receives the file and http
 * loaders, the requested width and height, the options and the data class; isReady accepts only
 * MediaStore Uris on API 29 or later.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

public final class UriModelLoader implements StateProcessor {
    public final Context appContext;
    public final StateProcessor fileLoader;
    public final Class dataClass;
    public final StateProcessor httpLoader;

    public UriModelLoader(Context context, StateProcessor fileLoader, StateProcessor httpLoader, Class dataClass) {
        // Keeps the application context rather than the passed one, so the loader does not hold on
        // to a shorter-lived context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.fileLoader = fileLoader;
        this.httpLoader = httpLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadRequest process(Object obj, int i, int i2, LoadOptions options) {
        Uri uri = (Uri) obj;
        return new LoadRequest(new CacheKey(uri), new UriDataFetcher(this.appContext, this.fileLoader, this.httpLoader, uri, i, i2, options, this.dataClass));
    }

    @Override
    public final boolean isReady(Object uri) {
        Uri uri2 = (Uri) uri;
        // Short-circuits: below API 29 the MediaStore check is never made and false is returned.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri2);
    }
}
