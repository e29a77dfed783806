package unnamed;

import kotlin.Lazy;

/**
 * Reads the owner a lazily created view model is scoped to: the fragment view-model factories hold
 * the owner (a ViewModelStoreOwner, maybe also a HasDefaultViewModelProviderFactory or a holder of
 * creation extras) behind a kotlin.Lazy and look it up again on every call, so each call sees
 * whatever the lazy value yields now. The result is typed by the caller.
 */
public final class OwnerLocator {

    private OwnerLocator() {
    }

    /** The owner held by {@code owner}, a kotlin.Lazy; created on first use. */
    @SuppressWarnings("unchecked")
    public static <T> T locateOwner(Object owner) {
        return (T) ((Lazy<?>) owner).getValue();
    }

    /** Same as {@link #locateOwner}, for the callers that need the owner's view-model store. */
    public static <T> T resolveOwner(Object lazy) {
        return locateOwner(lazy);
    }
}
