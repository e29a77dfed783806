/*
 * Two trade directions, each paired with a string value and an icon id; inverted maps each one to
 * the other.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum TradeDirection {
   CALL_UP("call", DrawableIds2.ic_arrow_up),
   PUT_DOWN("put", DrawableIds2.ic_arrow_down);

   /**
    * Built once during class initialization; getEntries returns this same object on every call.
    */
   private static final EnumEntries ENTRIES = EnumEntriesSupport.entriesOf(values());
   @NotNull
   private final String value;
   private final int iconRes;

   TradeDirection(String value, int iconRes) {
      this.value = value;
      this.iconRes = iconRes;
   }

   @NotNull
   public static EnumEntries getEntries() {
      return ENTRIES;
   }

   public final int getIconRes() {
      return this.iconRes;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   @NotNull
   public final TradeDirection inverted() {
      TradeDirection direction;
      // Any constant other than CALL_UP maps to CALL_UP, so with only two constants PUT_DOWN
      // inverts to CALL_UP and CALL_UP to PUT_DOWN.
      if (this == CALL_UP) {
         direction = PUT_DOWN;
      } else {
         direction = CALL_UP;
      }

      return direction;
   }
}
