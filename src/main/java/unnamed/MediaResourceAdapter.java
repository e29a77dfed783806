/*
 * Bundles many small media-loading and helper strategies behind one class, choosing among them by
 * the integer type field set at construction. The methods that switch on type decide how a
 * descriptor feeds a MediaExtractor or MediaMetadataRetriever, which loader a registry yields, and
 * which decoder pool or collection gets built; the other methods act the same for every type. It
 * also opens and closes ParcelFileDescriptor, which it reports as its resource class. Other
 * methods turn a drawable's byte buffer into a byte array item, build a backoff policy and compute
 * tab indicator bounds from TabLayout child views.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Multi-purpose adapter whose behaviour is selected by {@code type}.
 */
public class MediaResourceAdapter implements LoaderFactory, ResourceCloser, Resolver, ExtractorSourceSetter, 
        CollectionFactory, Combiner, ExecutorFactory, Recycler, RetrieverSourceSetter, 
        Continuation, PolicyBuilder, FileOpener, ResourceTypeProvider {
    /**
     * Selects the branch in each switching method; the no-argument constructor leaves it 0, so
     * every switch then takes its default branch.
     */
    public int type;

    public MediaResourceAdapter() {}

    /**
     * buildPolicy ignores its JSON and calls this, so every call gets the same fixed settings.
     * self.getClass() throws a NullPointerException if self is null. The first policy argument is
     * the current time plus 3,600,000 ms, one hour ahead.
     */
    public static BackoffPolicy createBackoffPolicy(MediaResourceAdapter self) {
        BackoffConfig backoffConfig = new BackoffConfig(8, 4);
        PolicyFlags policyFlags = new PolicyFlags(true, false, false);
        self.getClass();
        long currentTime = System.currentTimeMillis();

        return new BackoffPolicy(currentTime + 3600000, backoffConfig, policyFlags, 10.0, 1.2, 60);
    }

    /**
     * Returns the tab's own layout box unless the indicator is not full width and the tab is a
     * TabBadge. In that case it returns a box of the content size, at least 24 dp wide, centred on
     * the tab. Example: left 100, right 300, top 0, bottom 48 and content 61 by 20 (taking 61 as
     * above the minimum) give center 200, mid 24 and RectF(170, 14, 230, 34), since integer
     * halving drops a pixel from odd sizes. A null tab yields an all-zero RectF.
     */
    public static RectF getTabBounds(final TabLayout tabLayout, View tab) {
        if (tab == null) return new RectF();
        if(!tabLayout.tabIndicatorFullWidth && tab instanceof TabBadge) {
            TabBadge badge = (TabBadge) tab;
            int width = badge.getContentWidth();
            int height = badge.getContentHeight();
            int minWidth = (int) ContextSource.dpToPx(24, badge.getContext());
            if(width < minWidth) width = minWidth;
            
            int left = tab.getLeft();
            int right = tab.getRight();
            int center = (left+right)/2;

            int top = tab.getTop();
            int mid = (top + tab.getBottom())/2;
            
            int newLeft = center - width/2;
            int newRight = center + width/2;

            int newTop = mid - height/2;
            int newBottom = mid + height/2;

            return new RectF(newLeft, newTop, newRight, newBottom);
        }
        else return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    @Override
    public StateProcessor resolve(final MultiModelLoaderFactory registry) {
        switch (type) {

            case 9: {
                return new SingleStateProcessor(new StateHolder2(this, 16), 0);
            }

            case 11:
                return new LoaderEntry(registry.getLoader(Uri.class, AssetFileDescriptor.class), 0);

            default:
                return new StreamProcessor(registry.getLoader(StreamData.class, InputStream.class));
        }
    }

    @Override
    public Resource combine(final Resource resource, final Options options) {
        ByteBuffer buffer = ((BitmapState) ((RecycledDrawable) resource.get()).state.value.value).buffer;
        ByteBuffer asReadOnlyBuffer = buffer.asReadOnlyBuffer();
        ByteArraySlice slice = null;
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            slice = new ByteArraySlice(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
        }

        byte[] allocation;
        // Reuses the backing array only when the slice spans all of it from offset 0; otherwise
        // the bytes are copied.
        if (slice == null || slice.offset != 0 || slice.limit != ((byte[]) slice.array).length) {
            ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
            byte[] allocation2 = new byte[asReadOnlyBuffer2.limit()];
            // Rewinds to 0, so the copy holds bytes 0 up to limit whatever position the source
            // had; get then fills the whole array.
            asReadOnlyBuffer2.position(0);
            asReadOnlyBuffer2.get(allocation2);
            allocation = allocation2;
        } else {
            allocation = asReadOnlyBuffer.array();
        }

        return new ByteArrayItem(allocation);
    }

    /**
     * Type 5 builds the resized pool, and every other type builds the plain one from the same
     * arguments.
     */
    public ResourcePool createDecoder(com.bumptech.glide.Glide glide, ResourceKey track, ResourceOptions options,
        Context context) {
        switch(type) {
            case 5: {
                return new ResizedResourcePool(glide, track, options, context);
            }

            default :
                return new ResourcePool(glide, track, options, context);
        }
    }

    /**
     * Expects a ParcelFileDescriptor; any other object throws ClassCastException.
     */
    @Override
    public void closeFileDescriptor(final Object fd) throws IOException {
        ((ParcelFileDescriptor)fd).close();
    }

    @Override
    public void setExtractorSource(final MediaExtractor extractor, final Object fileDescriptor) throws IOException {
        switch (type) {

            case 13: {
                AssetFileDescriptor asset = (AssetFileDescriptor) fileDescriptor;
                extractor.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
                break;
            }
            default: {
                extractor.setDataSource(((ParcelFileDescriptor) fileDescriptor).getFileDescriptor());
            }

        }
    }

    @Override
    public void logUncaughtError(Throwable t) {
        // Logs only when the GlideExecutor tag is loggable at that level; otherwise the throwable
        // is dropped without output.
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t);
        }
    }

    @Override
    public void setRetrieverSource(final MediaMetadataRetriever retriever, final Object fileDescriptor) {
        switch (type) {

            case 13: {
                AssetFileDescriptor asset = (AssetFileDescriptor) fileDescriptor;
                retriever.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
                break;
            }
            default: {
                retriever.setDataSource(((ParcelFileDescriptor) fileDescriptor).getFileDescriptor());
            }

        }
    }

    @Override
    public Object createCollection() {
        switch(type) {
            case 28: {
                return new TreeSet();
            }
            default: {
                return new ArrayList();
            }
        }
    }

    @Override
    public BackoffPolicy buildPolicy(MediaResourceAdapter self,
            JSONObject json) {
        return createBackoffPolicy(self);
    }

    /**
     * Does nothing, so a descriptor is closed only through closeFileDescriptor.
     */
    @Override
    public void recycle(final Object parcelFileDescriptor) {
    }

    @Override
    public Class getResourceClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void reset() {
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }

        return null;
    }

    @Override
    public Object openFileDescriptor(final File file) throws FileNotFoundException {
        // Opens the file with a fixed mode flag; a missing file throws FileNotFoundException.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public Object createExecutor() {
        ExecutorService newSingleThreadExecutor;
        newSingleThreadExecutor = Executors.newSingleThreadExecutor(ThreadFactoryHolder.factory);
        EditTextUtils.registerExecutor(newSingleThreadExecutor);

        return newSingleThreadExecutor;
    }

    /**
     * Moves the indicator horizontally between the two tabs' bounds by feeding each edge pair and
     * positionOffset to BoundsInterpolator. Top and bottom stay as the drawable already has them.
     */
    public void setIndicatorBounds(final TabLayout tabLayout, final View startTab, final View endTab,
        final float positionOffset, final Drawable indicator) {
        final RectF tabBounds = getTabBounds(tabLayout, startTab);
        final RectF tabBounds2 = getTabBounds(tabLayout, endTab);
        indicator.setBounds(BoundsInterpolator.interpolate((int)tabBounds.left, positionOffset, (int)tabBounds2.left),
                indicator.getBounds().top,
                BoundsInterpolator.interpolate((int)tabBounds.right, positionOffset, (int)tabBounds2.right),
                indicator.getBounds().bottom);
    }

    public MediaResourceAdapter(int i) {
        super();
        this.type = i;
    }

    /**
     * The argument is ignored; this always sets type 13, the AssetFileDescriptor branch of both
     * source setters.
     */
    public MediaResourceAdapter(Object context) {
        this(13);
    }

    public MediaResourceAdapter(long timeout, int i, LoadOptions loadOptions) {
        super();
        this.type = i;
    }
}
