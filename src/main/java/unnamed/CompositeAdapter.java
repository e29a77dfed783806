/*
 * Bundles many small callback interfaces behind one class, with the kind code chosen by the
 * constructor. Only createExecutor, which get also uses, and resolve read kind. Every other method
 * behaves the same for every kind. Several methods do nothing at all, or return null or new empty
 * collections.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import javax.inject.Provider;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Key;

public final class CompositeAdapter implements Provider, ExecutorSource, FileCallback, ByteSource,
        Resolver, Closer, DecoderFactory, ResourceDecoder, StreamLoader, FileLister, Rescheduler,
        Listener, Finisher, Dispatcher {
    /**
     * The no-argument-style constructors fix this at 23 for an Object and 24 for CommonUtils.
     * Neither value matches a special case below, so both take the default branches.
     */
    public int kind;

    public CompositeAdapter(int i) {
        this.kind = i;
    }

    public CompositeAdapter(Object unused) {
        this(23);
    }

    public CompositeAdapter(CommonUtils commonUtils) {
        this(24);
    }

    @Override
    public final RemoteSettings parseSettings(MediaResourceAdapter adapter, JSONObject json) throws JSONException {
        // Each optional key falls back to its default when absent, for example 10.0 uploads per
        // minute and a backoff base of 1.2.
        int settingsVersion = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionLimits sessionLimits;
        if (json.has("session")) {
            JSONObject nestedSettings = json.getJSONObject("session");
            // The second SessionLimits argument is always 4. Only max_custom_exception_events
            // comes from JSON, with a default of 8.
            sessionLimits = new SessionLimits(nestedSettings.optInt("max_custom_exception_events", 8), 4);
        } else {
            // An empty JSONObject has no keys, so this always yields the default 8.
            sessionLimits = new SessionLimits(new JSONObject().optInt("max_custom_exception_events", 8), 4);
        }
        // getJSONObject throws JSONException when "features" is missing, so that key is required,
        // unlike the others.
        JSONObject nestedSettings = json.getJSONObject("features");
        FeatureFlags featureFlags = new FeatureFlags(nestedSettings.optBoolean("collect_reports", true), nestedSettings.optBoolean("collect_anrs", false), nestedSettings.optBoolean("collect_build_ids", false));
        long settingsExpiresAt;
        if (json.has("expires_at")) {
            settingsExpiresAt = json.optLong("expires_at");
        } else {
            // The multiplication is done in long, so large durations do not overflow int. With the
            // default 3600 this expires 3,600,000 ms after now.
            settingsExpiresAt = System.currentTimeMillis() + (cacheDuration * 1000L);
        }
        return new RemoteSettings(settingsExpiresAt, sessionLimits, featureFlags, onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepDurationSeconds);
    }

    @Override
    public final void closeStream(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    @Override
    public final void setExtractorSource(MediaExtractor target, Object source) throws IOException {
        // A source that is not a ByteBuffer fails with ClassCastException before the extractor is
        // touched.
        target.setDataSource(new BufferDataSource((ByteBuffer) source));
    }

    @Override
    public final Object createExecutor() {
        switch (this.kind) {
            case 21:
                return new EmptyHolder();
            default:
                // Each call builds a new single-thread executor, and get calls this method too, so
                // repeated calls never share one. Kind 21 returns an EmptyHolder instead.
                ExecutorService source = Executors.newSingleThreadExecutor(UpdateListenerThreadFactory.INSTANCE);
                EditTextUtils.trackExecutor(source);
                return source;
        }
    }

    @Override
    public final Object get() {
        return createExecutor();
    }

    @Override
    public final void setRetrieverSource(MediaMetadataRetriever target, Object source) {
        target.setDataSource(new BufferDataSource((ByteBuffer) source));
    }

    @Override
    public final boolean filterFile(Object source, File file, Options options) {
        File target = file;
        try {
            // Returns true once the buffer is written and false on any IOException, which is
            // swallowed here.
            BufferFileWriter.write((ByteBuffer) source, target);
            return true;
        } catch (IOException e) {
            Log.isLoggable("ByteBufferEncoder", 3);
            return false;
        }
    }

    @Override
    public final Class getStreamClass() {
        return InputStream.class;
    }

    @Override
    public final void onRequest(Key key, RequestInfo requestInfo) {
    }

    @Override
    public final void startCall(LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final String getTag() {
        return null;
    }

    @Override
    public final Object newList() {
        return new ArrayList();
    }

    @Override
    public final void logEvent(long j, String str) {
    }

    @Override
    public final Object openStream(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file cannot be opened. The caller owns the stream
        // and can close it through closeStream.
        return new FileInputStream(file);
    }

    @Override
    public final void onUncaughtThrowable(Throwable requestFuture$loadStatusListener) {
        // Wraps the throwable as the cause, so the original stack trace is kept when this
        // propagates.
        throw new RuntimeException("Request threw uncaught throwable", requestFuture$loadStatusListener);
    }

    @Override
    public final Object newSet() {
        // LinkedHashSet keeps insertion order and drops duplicates.
        return new LinkedHashSet();
    }

    @Override
    public final File resolveFile(Key key) {
        return null;
    }

    @Override
    public final StateProcessor resolve(com.bumptech.glide.load.model.MultiModelLoaderFactory target) {
        switch (this.kind) {
            case 12:
                // Kind 12 asks for a Uri to ParcelFileDescriptor loader tagged 0. Every other kind
                // asks for a StreamData to InputStream loader tagged 1.
                return new LoaderEntry(target.getLoader(Uri.class, ParcelFileDescriptor.class), 0);
            default:
                return new LoaderEntry(target.getLoader(StreamData.class, InputStream.class), 1);
        }
    }

    @Override
    public final void onCancel(LifecycleListener listener) {
    }
}
