/*
 * Abstract mapping from a Kotlin type marker to a concrete KotlinType.
 */
package unnamed;

public abstract class KotlinTypeRefiner {

    public abstract kotlin.reflect.jvm.internal.impl.types.KotlinType transform(kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker input);
}
