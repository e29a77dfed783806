/*
 * Value key built from a name and a property map, with equals and hashCode over both. The of
 * method builds a key with an empty map, and descriptorFor separately creates a ClassDescriptor.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldKey {
   public final String name;
   public final Map properties;

   public FieldKey(String name, Map properties) {
      this.name = name;
      this.properties = properties;
   }

   public static FieldKey of(String name) {
      return new FieldKey(name, Collections.emptyMap());
   }

   public static ClassDescriptor descriptorFor(String name) {
      return new ClassDescriptor(name, 20);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof FieldKey)) {
         return false;
      } else {
         FieldKey key = (FieldKey)other;
         // Keys match only when both name and properties are equal. Map equality compares entries,
         // so maps of different classes with the same entries still match.
         if (!this.name.equals(key.name) || !this.properties.equals(key.properties)) {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Combines both hashes with multiplier 31, consistent with equals; name "a" (hash 97) with
      // an empty map (hash 0) gives 3007.
      return this.name.hashCode() * 31 + this.properties.hashCode();
   }

   @Override
   public final String toString() {
      // Prints only the map's values, not its keys.
      return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + '}';
   }
}
