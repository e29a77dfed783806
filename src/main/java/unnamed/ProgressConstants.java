/*
 * Holds two shared constants: a BodyProgress attribute key and a SemanticVersion built from 0 and
 * 0.
 */
package unnamed;

public final class ProgressConstants {

    public static final AttributeKey bodyProgress = new AttributeKey("BodyProgress");
    public static final SemanticVersion zeroProgress = new SemanticVersion(0, 0);
}
