package unnamed;

public abstract class Transformer2 {

    /**
     * Subclasses map one input to a model; callers compare results by equality.
     */
    public abstract AbstractEquatableModel transform(TransformInput input);
}
