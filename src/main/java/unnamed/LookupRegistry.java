package unnamed;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

/**
 * Resolves class identifiers and collects entries by qualified name.
 */
public interface LookupRegistry {

    public abstract ClassDescriptor resolve(ClassIdentifier classId);

    public abstract boolean matches(QualifiedName name, Name descriptor2);

    /**
     * Returns a raw collection; element type is not fixed by this interface.
     */
    public abstract Collection collect(QualifiedName condition);
}
