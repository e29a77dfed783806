/*
 * Declares a TaskProvider that can give a following instance and a copy, expose a Name, and be
 * invoked with a visitor and a value.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract interface Continuation2 extends TaskProvider {
    public abstract Continuation2 next();

    public abstract Object invoke(DeclarationDescriptorVisitor callContext, Object value);

    public abstract Name getName();

    public abstract Continuation2 copy();
}
