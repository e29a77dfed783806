package unnamed;

/**
 * Maps a source type to a target type together with a converter.
 */
public final class ClassMapping {
    public final Class sourceType;
    public final Class targetType;
    public final Combiner converter;

    /**
     * All three references are stored as passed; none is checked for null.
     */
    public ClassMapping(final Class sourceType, final Class targetType, final Combiner converter) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.converter = converter;
    }
}
