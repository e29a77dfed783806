/*
 * Factory that keeps a name, a holder, a chained operation and two flags, and builds view holders
 * that carry a reference back to it.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class ListItemFactory implements HolderFactory {
    public final ListHolder config;
    public final boolean enabled;
    public final boolean lazy;
    public final ChainedListOperation spec;
    public final String name;

    /**
     * Parameters map to fields in order: arePaymentsEnabled becomes enabled and
     * isEnteredFromNative becomes lazy.
     */
    public ListItemFactory(String str, ListHolder holder, ChainedListOperation listControlSpec, boolean arePaymentsEnabled, boolean isEnteredFromNative) {
        this.name = str;
        this.config = holder;
        this.spec = listControlSpec;
        this.enabled = arePaymentsEnabled;
        this.lazy = isEnteredFromNative;
    }

    @Override
    public final ViewHolder createHolder(LottieDrawable animatedHolder, ProgressRange progressRange, HolderOptions milestoneOptions) {
        // progressRange is not used; each call creates a new holder that can read this factory's
        // fields.
        return new ViewHolderImpl(animatedHolder, milestoneOptions, this);
    }
}
