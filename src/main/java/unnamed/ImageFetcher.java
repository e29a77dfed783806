package unnamed;
import coil.bitmap.BitmapPool;
import coil.decode.Options;

import coil.size.Size;

public interface ImageFetcher {
    String cacheKey(Object data);

    /**
     * Takes a Continuation2, so it runs in a suspending context.
     */
    Object fetch(BitmapPool context, Object data, Size size, Options options, Continuation2 continuation);

    boolean handles(Object data);
}
