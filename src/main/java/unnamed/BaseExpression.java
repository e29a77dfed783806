package unnamed;

/**
 * Stores the classifier name given at construction.
 */
public abstract class BaseExpression implements Named {
    public final ClassifierName classifierName;

    public BaseExpression(ClassifierName classifierName) {
        this.classifierName = classifierName;
    }
}
