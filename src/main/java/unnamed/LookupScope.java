/*
 * Declares two lookups on a scope. resolve returns one classifier descriptor for a Name at a
 * LookupLocation, and findAll returns a raw Collection chosen by a DescriptorKindFilter and a
 * Function1.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

public interface LookupScope {
    ClassifierDescriptor resolve(Name classDescriptor2, LookupLocation mode);

    Collection findAll(DescriptorKindFilter filter, Function1 function1);
}
