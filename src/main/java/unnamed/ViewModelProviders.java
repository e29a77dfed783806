/*
 * Builds a view-model provider for an owner, reading its store through a cast to OwnerCandidate,
 * which throws for any other owner.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewModelProviders {
    public static ViewModelProviderImpl from(LifecycleOwner activity) {
        return new ViewModelProviderImpl(activity, ((OwnerCandidate) activity).getViewModelStore());
    }
}
