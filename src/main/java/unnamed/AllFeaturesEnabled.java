/*
 * Answers each of its six overridden flag queries with a constant true; it holds no state, so
 * every instance gives the same answers on every call.
 */
package unnamed;

public final class AllFeaturesEnabled extends FeatureFlagsBase {
   @Override
   public final boolean isCancelable() {
      return true;
   }

   @Override
   public final boolean isDismissible() {
      return true;
   }

   /** The launch's stub experiment (StartupCoordinator, RemoteConfigChecker read it). */
   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final boolean isInteractive() {
      return true;
   }

   @Override
   public final boolean isRetryable() {
      return true;
   }

   @Override
   public final boolean isSupported() {
      return true;
   }
}
