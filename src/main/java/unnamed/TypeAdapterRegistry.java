/*
 * Builds one shared LoaderState at class load from three class-to-adapter entries, the fallback
 * encoder and the value 19.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
   public static final LoaderState typeAdapters;

   static {
      HashMap adapters = new HashMap();
      HashMap customLoaders = new HashMap();
      MapEntryEncoder fallbackEncoder = EditTextUtils.fallbackEncoder;
      adapters.put(TypeAdapterRegistry.class, AdapterOne.INSTANCE);
      // customLoaders starts empty and is never filled, so the LoaderState receives an empty copy.
      customLoaders.remove(TypeAdapterRegistry.class);
      adapters.put(SecondKey.class, AdapterTwo.INSTANCE);
      customLoaders.remove(SecondKey.class);
      adapters.put(ThirdKey.class, AdapterThree.INSTANCE);
      customLoaders.remove(ThirdKey.class);
      typeAdapters = new LoaderState(new HashMap(adapters), new HashMap(customLoaders), fallbackEncoder, 19);
   }
}
