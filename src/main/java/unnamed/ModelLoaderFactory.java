/*
 * Stateless singleton that wraps any model in load data keyed by a ModelKey of that model. It
 * ignores the requested size and options, and always reports that it is ready.
 */
package unnamed;

import com.bumptech.glide.load.Options;

public final class ModelLoaderFactory implements StateProcessor {

    public static final ModelLoaderFactory INSTANCE = new ModelLoaderFactory();

    @Override
    public final ModelLoadData process(Object obj, int i, int i2, Options options) {
        return new ModelLoadData(
                new ModelKey(obj), new ModelDataFetcher(obj, 1));
    }

    @Override
    public final boolean isReady(Object obj) {
        return true;
    }
}
