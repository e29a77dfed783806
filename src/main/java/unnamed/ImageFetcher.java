package unnamed;

import coil.bitmap.BitmapPool;
import coil.decode.Options;
import coil.size.Size;
import kotlin.coroutines.Continuation;

public interface ImageFetcher {
    String cacheKey(Object data);

    /**
     * Takes a Continuation, so it runs in a suspending context.
     */
    Object fetch(BitmapPool context, Object data, Size size, Options options, Continuation continuation);

    boolean handles(Object data);
}
