package unnamed;

/**
 * Implementations supply one ResultHolder for each call.
 */
public interface ResultProvider {
    ResultHolder provideResult();
}
