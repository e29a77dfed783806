package unnamed;

/**
 * Each constructor passes its message and cause to RuntimeException unchanged.
 */
public final class ProcessingFailedException extends RuntimeException {
    public ProcessingFailedException(final String s) {
        super(s);
    }

    public ProcessingFailedException(final String s, final Exception ex) {
        super(s, ex);
    }

    public ProcessingFailedException(final Exception ex) {
        super(ex);
    }
}
