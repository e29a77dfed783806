/*
 * Enumerates four answer choices, each holding a lowercase display string that getValue returns;
 * getEntries hands back an entries list built once from values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum AnswerOption {
   YES("yes"),
   PARTIALLY("partially"),
   NO("no"),
   NO_INFO("no info");

   private static final EnumEntries $ENTRIES = EnumEntriesSupport.createEntries(values());
   @NotNull
   private final String value;

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   private AnswerOption(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
