package unnamed;

import java.util.Set;

/**
 * Lookup contract resolving bindings, provider stores and instances either by TypeKey or by Class.
 */
public interface TypeRegistry2 {
    ConfigStore getBinding(TypeKey typeKey);

    Set getAllBindings(TypeKey typeKey);

    ConfigStore getProviderFor(Class cls);

    Object getInstance(TypeKey typeKey);

    ProviderStore getStore(TypeKey typeKey);

    Object getInstanceOf(Class cls);
}
