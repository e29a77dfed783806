package unnamed;

/**
 * Three-phase sequence Before, State, After, run in that order; the enabled flag is fixed at
 * construction.
 */
public final class EventTiming extends PhaseSequence {
   public static final Phase BEFORE = new Phase("Before", 2);
   public static final Phase STATE = new Phase("State", 2);
   public static final Phase AFTER = new Phase("After", 2);
   public final boolean enabled;

   public EventTiming(boolean enabled) {
      super(BEFORE, STATE, AFTER);
      this.enabled = enabled;
   }

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }
}
