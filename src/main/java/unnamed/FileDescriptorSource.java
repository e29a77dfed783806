/*
 * Opens file descriptors from content uris or asset paths for a LocalAssetFetcher, and mode
 * decides whether callers get the AssetFileDescriptor itself or the ParcelFileDescriptor inside
 * it. getTargetType, openUri, openAsset and closeData all switch on that same mode, so the type
 * handed out, the type declared and the type cast on close agree.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorSource extends LocalAssetFetcher {

    // 0 hands out the AssetFileDescriptor itself, any other value its ParcelFileDescriptor
    public final int mode;

    public FileDescriptorSource(ContentResolver contentResolver, Uri ur, int mode) {
        super(contentResolver, ur, 1);
        this.mode = mode;
    }

    // The asset-path counterpart of openUri (the base opens only uris for this source, type 1).
    @Override
    public final Closeable openAsset(AssetManager assetManager, String path) throws IOException {
        final AssetFileDescriptor assetFd = assetManager.openFd(path);
        switch (mode) {
            case 0:
                return assetFd;
            default:
                return assetFd.getParcelFileDescriptor();
        }
    }

    @Override
    public final Class getTargetType() {
        switch (mode) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final Object openUri(final ContentResolver resolver, final Uri uri) throws FileNotFoundException {
        // Opened read-only; a resolver that returns null instead of throwing is turned into a
        // FileNotFoundException naming the uri.
        final AssetFileDescriptor assetFd = resolver.openAssetFileDescriptor(uri, "r");

        if (assetFd == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }

        switch (mode) {
            case 0:
                return assetFd;
            default:
                return assetFd.getParcelFileDescriptor();
        }
    }

    @Override
    public final void closeData(final Object data) throws IOException {
        // The cast assumes data came from an instance with the same mode; an object of the other
        // descriptor type fails with ClassCastException.
        switch (mode) {
            case 0:
                ((AssetFileDescriptor) data).close();
                return;
            default:
                ((ParcelFileDescriptor) data).close();
                return;
        }
    }
}
