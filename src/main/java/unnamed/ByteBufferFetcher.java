/*
 * Hands data to a result callback in one of two modes set at construction. Type 0 treats the data
 * as a File, reads it into a ByteBuffer and reports any IOException through onError; every other
 * type returns the stored object unchanged. getRequest reports a local source in both modes, and
 * getTargetType reports ByteBuffer for type 0 or the stored object's runtime class otherwise.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements CancelableTask {
    public final int sourceType;
    public final Object data;

    @Override
    public final void dispatch(Priority priority, ResultCallback callback) {
        switch (this.sourceType) {
            default:
                callback.onResult(this.data);
                break;
            case 0:
                try {
                    // Type 0 requires data to be a File; another class throws ClassCastException,
                    // which this catch does not handle.
                    callback.onResult(ByteBufferUtil.fromFile((File) this.data));
                } catch (IOException e) {
                    Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);
                    callback.onError(e);
                }
        }
    }

    @Override
    public final void start() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataSource getRequest() {
        switch (sourceType) {
            default:
                return DataSource.LOCAL;
            case 0:
                return DataSource.LOCAL;
        }
    }

    public ByteBufferFetcher(Object data, int sourceType) {
        this.sourceType = sourceType;
        this.data = data;
    }

    @Override
    public final Class getTargetType() {
        switch (sourceType) {
            default:
                // A null data here throws NullPointerException.
                return this.data.getClass();
            case 0:
                return ByteBuffer.class;
        }
    }
}
