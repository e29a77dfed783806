package unnamed;

/**
 * A source that also exposes a label for display or lookup.
 */
public interface LabeledSource extends BaseSource {
    String getLabel();
}
