/*
 * Groups a story card's labels: a lazily created value built from a ViewTarget over this object,
 * plus indicator, flags and support TextLabels, each pairing a string resource with a key.
 */
package unnamed;

import kotlin.Lazy;

public final class StoryCardLabels {
   public final Lazy lazyIndicator$delegate;
   public final TextLabel indicatorLabel;
   public final TextLabel flagsLabel;
   public final TextLabel supportLabel;

   public StoryCardLabels() {
      this.lazyIndicator$delegate = LazyFactory.lazy(new ViewTarget(this, 18));
      this.indicatorLabel = new TextLabel(StringResources.stories_card_1_new_text, "indicator");
      this.flagsLabel = new TextLabel(StringResources.trading_on_real_account_text, "flags");
      this.supportLabel = new TextLabel(StringResources.instant_support_label, "support");
   }
}
