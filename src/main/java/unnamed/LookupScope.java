package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * This interface resolves a class descriptor with a lookup mode and finds entries that pass a kind
 * filter.
 */
public interface LookupScope {
    SettingsSource resolve(ClassDescriptor2 classDescriptor2, LookupMode mode);

    Collection findAll(KindFilter filter, Function1 function1);
}
