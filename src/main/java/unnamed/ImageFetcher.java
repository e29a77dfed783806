package unnamed;

import coil.size.Size;

public interface ImageFetcher {
    String cacheKey(Object data);

    /**
     * Takes a Continuation2, so it runs in a suspending context.
     */
    Object fetch(FetchContext context, Object data, Size size, FetchOptions options, Continuation2 continuation);

    boolean handles(Object data);
}
