/*
 * Interface that resolves a ClassDescriptor from a ClassId, tests an FqName against a Name, and
 * returns a raw Collection for an FqName.
 */
package unnamed;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface LookupRegistry {

    public abstract ClassDescriptor resolve(ClassId classId);

    public abstract boolean matches(FqName name, Name descriptor2);

    public abstract Collection collect(FqName condition);
}
