/*
 * FeatureProvider that reports every model class as unsupported and throws IllegalStateException
 * if get is called anyway.
 */
package unnamed;

public final class UnsupportedFeatureProvider implements FeatureProvider {
    @Override
    public final boolean isSupported(Class modelClass) {
        return false;
    }

    @Override
    public final ModelProvider get(Class modelClass) {
        throw new IllegalStateException("This should never be called.");
    }
}
