/*
 * Base for expressions that carry a fixed classifier Name, set once in the constructor and exposed
 * both as a public field and through getName.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Named;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class BaseExpression implements Named {
    public final Name classifierName;

    public BaseExpression(Name classifierName) {
        this.classifierName = classifierName;
    }

    /** The classifier name, as Named gives it. */
    @Override
    public Name getName() {
        return classifierName;
    }
}
