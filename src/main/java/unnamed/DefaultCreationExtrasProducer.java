/*
 * Supplies a ViewModel's default creation extras as a zero-argument Kotlin function. The producer
 * keeps a lazily supplied owner and an index fixed at construction. Each time invoke is called, it
 * goes to createExtras, which asks OwnerLocator to resolve the owner and then checks whether that
 * owner can provide creation extras. If it can, its default extras are returned; otherwise the
 * shared EmptyExtras.INSTANCE is returned. Nothing is cached between calls, so every invocation
 * resolves the owner again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extending Kotlin's Lambda and implementing Function0 lets Kotlin code call an instance like a
 * no-argument function, for example where a lazy extras producer is expected.
 */
public final class DefaultCreationExtrasProducer extends Lambda implements Function0 {
    /**
     * Chosen once by the constructor and only read by the switch in createExtras. Every branch,
     * including default, does the same work, so any int works. Negative values and values above 27
     * also land in default with the same result.
     */
    public final int switchIndex;
    /**
     * Passed unchanged to OwnerLocator.resolveOwner on every call; this class never resolves or
     * stores the owner itself.
     */
    public final Lazy owner;

    /**
     * The argument order (owner first, then index) differs from the field order, so callers must
     * pass the Lazy first.
     */
    public DefaultCreationExtrasProducer(Lazy lazy, int i) {
        // Arity 0 tells Kotlin's Lambda base that this function takes no parameters, matching
        // Function0.
        super(0);
        this.switchIndex = i;
        this.owner = lazy;
    }

    // Every index yields the owner's default creation extras, or the empty extras when the owner has none.
    public final CreationExtras createExtras() {
        // Copied into a local once, so the switch reads the field a single time per call.
        int i = this.switchIndex;
        // This null start value is the fallback that every branch relies on. If the instanceof
        // check below fails, it stays null and the branch returns the empty extras.
        CreationExtrasOwner creationExtrasOwner = null;
        Lazy lazy = this.owner;
        // The branch is chosen only by switchIndex, but the result does not depend on it. For
        // example, index 0, index 14 and index 99 all resolve the same owner and return the same
        // extras.
        switch (i) {
            case 0:
                // Resolution happens on every call, so an owner that becomes available later is
                // seen by later invocations. Nothing computed here is reused between calls.
                ViewModelStoreHost storeHost = OwnerLocator.resolveOwner(lazy);
                // The instanceof test is false for null as well as for a host that is not a
                // CreationExtrasOwner. A missing owner therefore takes the empty-extras path
                // instead of throwing here.
                if (storeHost instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost;
                }
                // Exactly one of two values comes back: the owner's own extras or the shared
                // EmptyExtras.INSTANCE singleton. Callers cannot tell from the type alone whether
                // the owner supplied anything.
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            // Same steps as case 0, using its own local. Changing one branch changes the result
            // only for producers built with that index.
            case 1:
                ViewModelStoreHost storeHost2 = OwnerLocator.resolveOwner(lazy);
                if (storeHost2 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost2;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 2:
                ViewModelStoreHost storeHost3 = OwnerLocator.resolveOwner(lazy);
                if (storeHost3 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost3;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 3:
                ViewModelStoreHost storeHost4 = OwnerLocator.resolveOwner(lazy);
                if (storeHost4 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost4;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 4:
                ViewModelStoreHost storeHost5 = OwnerLocator.resolveOwner(lazy);
                if (storeHost5 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost5;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            // Like every numbered case, this branch writes to the shared creationExtrasOwner local
            // and returns straight away. That local therefore never carries a value from one
            // branch into another.
            case 5:
                ViewModelStoreHost storeHost6 = OwnerLocator.resolveOwner(lazy);
                if (storeHost6 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost6;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 6:
                ViewModelStoreHost storeHost7 = OwnerLocator.resolveOwner(lazy);
                if (storeHost7 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost7;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 7:
                ViewModelStoreHost storeHost8 = OwnerLocator.resolveOwner(lazy);
                if (storeHost8 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost8;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 8:
                ViewModelStoreHost storeHost9 = OwnerLocator.resolveOwner(lazy);
                if (storeHost9 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost9;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 9:
                ViewModelStoreHost storeHost10 = OwnerLocator.resolveOwner(lazy);
                if (storeHost10 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost10;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 10:
                ViewModelStoreHost storeHost11 = OwnerLocator.resolveOwner(lazy);
                if (storeHost11 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost11;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 11:
                ViewModelStoreHost storeHost12 = OwnerLocator.resolveOwner(lazy);
                if (storeHost12 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost12;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 12:
                ViewModelStoreHost storeHost13 = OwnerLocator.resolveOwner(lazy);
                if (storeHost13 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost13;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            // A producer built with index 13 yields the resolved owner's default extras when it is
            // a CreationExtrasOwner, and EmptyExtras.INSTANCE otherwise.
            case 13:
                ViewModelStoreHost storeHost14 = OwnerLocator.resolveOwner(lazy);
                if (storeHost14 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost14;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 14:
                ViewModelStoreHost storeHost15 = OwnerLocator.resolveOwner(lazy);
                if (storeHost15 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost15;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 15:
                ViewModelStoreHost storeHost16 = OwnerLocator.resolveOwner(lazy);
                if (storeHost16 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost16;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 16:
                ViewModelStoreHost storeHost17 = OwnerLocator.resolveOwner(lazy);
                if (storeHost17 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost17;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 17:
                ViewModelStoreHost storeHost18 = OwnerLocator.resolveOwner(lazy);
                if (storeHost18 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost18;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 18:
                ViewModelStoreHost storeHost19 = OwnerLocator.resolveOwner(lazy);
                if (storeHost19 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost19;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 19:
                ViewModelStoreHost storeHost20 = OwnerLocator.resolveOwner(lazy);
                if (storeHost20 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost20;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 20:
                ViewModelStoreHost storeHost21 = OwnerLocator.resolveOwner(lazy);
                if (storeHost21 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost21;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 21:
                ViewModelStoreHost storeHost22 = OwnerLocator.resolveOwner(lazy);
                if (storeHost22 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost22;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            // The cast on the next lines is reached only after a successful instanceof check, so
            // it cannot throw ClassCastException.
            case 22:
                ViewModelStoreHost storeHost23 = OwnerLocator.resolveOwner(lazy);
                if (storeHost23 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost23;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 23:
                ViewModelStoreHost storeHost24 = OwnerLocator.resolveOwner(lazy);
                if (storeHost24 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost24;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 24:
                ViewModelStoreHost storeHost25 = OwnerLocator.resolveOwner(lazy);
                if (storeHost25 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost25;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 25:
                ViewModelStoreHost storeHost26 = OwnerLocator.resolveOwner(lazy);
                if (storeHost26 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost26;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 26:
                ViewModelStoreHost storeHost27 = OwnerLocator.resolveOwner(lazy);
                if (storeHost27 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost27;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            // Index 27 is the highest value with its own case; anything above it goes to default.
            case 27:
                ViewModelStoreHost storeHost28 = OwnerLocator.resolveOwner(lazy);
                if (storeHost28 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost28;
                }
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            // Catches every index not listed above, such as -1 or 28. The result is still built
            // the same way, so an out-of-range index is never an error.
            default:
                // The default branch resolves the owner with the same Lazy as the numbered cases,
                // so its extras match theirs for the same owner.
                ViewModelStoreHost storeHost29 = OwnerLocator.resolveOwner(lazy);
                if (storeHost29 instanceof CreationExtrasOwner) {
                    creationExtrasOwner = (CreationExtrasOwner) storeHost29;
                }
                // The method always returns through one of the switch branches, so there is no
                // return after the switch, and each path yields a non-null reference when the
                // owner's extras are non-null.
                return creationExtrasOwner != null ? creationExtrasOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
        }
    }

    /**
     * Function0's invoke is generic and returns Object after erasure. The extras reach callers as
     * Object, and Kotlin call sites cast them back to the declared type.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All of the work happens in createExtras, so Java code can call that method directly and
        // get the typed result without going through invoke.
        return createExtras();
    }
}
