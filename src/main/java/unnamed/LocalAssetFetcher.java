/*
 * Loads local data either from an asset path or from a content Uri, chosen by type at
 * construction. dispatch opens the source through the abstract openAsset or openUri, keeps the
 * opened object in data and hands it to the callback. start closes that object through closeData.
 * Subclasses supply how to open and close.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalAssetFetcher implements CancelableTask {

    // 0 loads an asset path, any other value a content uri
    public final int type;

    public Object data;
    /**
     * Holds an AssetManager when type is 0 and a ContentResolver otherwise; the casts in dispatch
     * throw if the kind does not match.
     */
    public final Object store;
    /**
     * Holds the asset path String when type is 0 and the Uri to open otherwise.
     */
    public final Comparable settingsStore;

    @Override
    public final void start()
    {
        // Both branches behave the same way: they close data if it is set and ignore any
        // IOException. data stays set afterwards.
        switch (this.type)
        {
            case 0: {
                try{
                    if (data != null) closeData(data);
                }catch (IOException e){

                }
                return;
            }
            default: {
                try {
                    if (data != null) closeData(data);
                } catch (IOException e) {
                }
                return;
            }
        }
    }

    @Override
    public final void dispatch(Priority priority, ResultCallback callback)
    {
        switch (this.type)
        {
            case 0: {
                try {
                    Closeable c = openAsset((AssetManager) store, (String) settingsStore);
                    // data is set before the callback runs, so a later start can close what was
                    // handed out. On failure data keeps its previous value, and the callback
                    // receives the exception.
                    data = c;
                    callback.onResult(c);
                } catch (IOException ioException) {
                    Log.isLoggable("AssetPathFetcher", 3);
                    callback.onError(ioException);
                }
                return;
            }

            default: {
                try {
                    Uri res_location = (Uri) settingsStore;
                    Object c = openUri((ContentResolver) store, res_location);
                    data = c;
                    callback.onResult(c);
                } catch (FileNotFoundException ioException) {
                    Log.isLoggable("LocalUriFetcher", 3);
                    callback.onError(ioException);
                }
                return;
            }
        }
    }

    @Override
    public final DataSource getRequest()
    {
        // Both kinds of source report DataSource.LOCAL.
        switch (this.type){
            case 0:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }

    public abstract void closeData(Object data) throws IOException;

    public abstract Closeable openAsset(AssetManager assetManager, String path) throws IOException;

    public abstract Object openUri(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

    @Override
    public final void cancel() {
    }

    public LocalAssetFetcher(Object store, Comparable settingsStore, int i) {
        type = i;
        this.store = store;
        this.settingsStore = settingsStore;
    }
}
