package unnamed;

import java.util.Collection;

/**
 * Resolves class identifiers and collects entries by qualified name.
 */
public interface LookupRegistry {

    public abstract ClassDescriptorRef resolve(ClassIdentifier classId);

    public abstract boolean matches(QualifiedName name, ClassDescriptor2 descriptor2);

    /**
     * Returns a raw collection; element type is not fixed by this interface.
     */
    public abstract Collection collect(QualifiedName condition);
}
