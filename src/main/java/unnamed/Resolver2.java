/*
 * Interface that resolves a Kotlin ClassId to its ClassData.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface Resolver2 {
    kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData resolve(ClassId classId);
}
