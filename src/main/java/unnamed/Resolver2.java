package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Looks up a class resolution for the given class id.
 */
public interface Resolver2 {
    ClassResolution resolve(ClassId classId);
}
