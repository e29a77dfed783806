/*
 * Feature flag that reports enabled unconditionally and keeps no state.
 */
package unnamed;

public final class AlwaysLenient extends FeatureFlagBase {
  @Override public final boolean isEnabled() {
    return true;
  }
}
