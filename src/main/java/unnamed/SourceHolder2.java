package unnamed;

/**
 * Holds only the provider given at construction.
 */
public final class SourceHolder2 {
    public final AppContextProvider provider;
    public SourceHolder2(AppContextProvider provider) {
        this.provider = provider;
    }
}
