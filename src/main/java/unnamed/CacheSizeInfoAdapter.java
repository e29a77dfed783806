/*
 * Turns a CacheSizeInfo into two map entries. encode casts its arguments and writes currentSize
 * and maxSize through a MapWriter, under two FieldKey constants built once when the class is
 * initialized.
 */
package unnamed;

import java.io.IOException;

public final class CacheSizeInfoAdapter implements ChildMarker {
   public static final CacheSizeInfoAdapter INSTANCE = new CacheSizeInfoAdapter();
   public static final FieldKey currentCacheSizeProperty;
   public static final FieldKey maxCacheSizeProperty;

   @Override
   public final void encode(Object src, Object mapWriter) throws IOException {
      CacheSizeInfo cacheSizeInfo = (CacheSizeInfo)src;
      MapWriter map = (MapWriter)mapWriter;
      map.put(currentCacheSizeProperty, cacheSizeInfo.currentSize);
      map.put(maxCacheSizeProperty, cacheSizeInfo.maxSize);
   }

   static {
      // Each key is resolved from its own name with a fresh ResolveSettings: the first with mode 1
      // and the second with mode 2.
      ClassDescriptor descriptor = FieldKey.of("currentCacheSizeBytes");
      ResolveSettings settings = ResolveSettings.create();
      settings.mode = 1;
      currentCacheSizeProperty = TextUtils2.resolveWith(settings, descriptor);
      descriptor = FieldKey.of("maxCacheSizeBytes");
      settings = ResolveSettings.create();
      settings.mode = 2;
      maxCacheSizeProperty = TextUtils2.resolveWith(settings, descriptor);
   }
}
