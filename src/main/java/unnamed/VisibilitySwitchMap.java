/*
 * Lookup table from NotificationsAvailability ordinals to switch case numbers 1 to 3, filled once
 * at class load. Each entry is set in its own try block, so a constant missing at runtime leaves
 * its slot at 0, which matches no case.
 */
package unnamed;

public abstract class VisibilitySwitchMap {
   public static final int[] $SwitchMap$unnamed$Visibility;

   static {
      int[] map = new int[NotificationsAvailability.values().length];
      // Constants missing at runtime are skipped
      try {
         map[NotificationsAvailability.ALL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[NotificationsAvailability.PARTIAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[NotificationsAvailability.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$Visibility = map;
   }
}
