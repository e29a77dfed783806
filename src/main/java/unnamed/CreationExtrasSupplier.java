/*
 * Supplies the view-model creation extras for an owner held behind a Kotlin Lazy, as a
 * zero-argument Kotlin function. A caller builds the supplier with the Lazy and an integer index,
 * then calls invoke, which delegates to getCreationExtras. That method hands the Lazy to
 * OwnerLocator, checks whether the located candidate is a CreationExtrasOwner, and returns that
 * owner's default extras. If the candidate is not a CreationExtrasOwner, it returns the shared
 * empty extras instance. The index selects a switch branch, but every branch, including default,
 * runs the same lookup, so any int gives the same result for the same owner. This class stores no
 * result, so each invoke repeats the lookup.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's default view-model creation extras, or empty extras
 * when the owner does not provide any.
 */
public final class CreationExtrasSupplier extends Lambda implements Function0 {
    /**
     * Branch selector set once in the constructor. Any int is accepted, because values outside 0
     * to 28 fall to the default branch, which behaves like the numbered ones.
     */
    public final int index;
    /**
     * The Lazy is kept as given and passed whole to OwnerLocator on each call, and this class
     * never reads its value itself. It is final, so the same Lazy is consulted for the life of the
     * supplier.
     */
    public final Lazy owner;

    /**
     * Function0 entry point. It returns Object because Function0 is used raw here; code that wants
     * the typed value can call getCreationExtras directly and get the same result.
     */
    @Override
    public final Object invoke() {
        return getCreationExtras();
    }

    // Every index resolves the extras the same way.
    public final CreationExtras getCreationExtras() {
        // Starts null and is set only when the located candidate passes the instanceof check.
        // Staying null is what routes a branch to the empty-extras fallback. Only the chosen
        // branch ever writes it, so no value carries over between cases.
        CreationExtrasOwner extrasOwner = null;
        // The field is read once before the switch, so every branch works with the same reference.
        Lazy owner = this.owner;
        // There are 29 numbered cases, 0 through 28, plus default. Each case body is wrapped in
        // braces, giving it its own scope, which is why a local named candidate can be declared
        // again in every branch.
        switch (this.index) {
            case 0: {
                // Passes the Lazy itself rather than its value. Whether this forces the Lazy to
                // initialize, and what candidate comes back, is decided inside OwnerLocator.
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                // instanceof is false for null, so a null candidate from locateOwner also falls
                // through to the empty fallback. Neither the check nor the cast can throw here.
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                // Example: a candidate that is a CreationExtrasOwner has its
                // getDefaultViewModelCreationExtras result returned unchanged. A candidate of any
                // other OwnerCandidate type, or null, yields EmptyCreationExtras.INSTANCE. That is
                // one shared object, so repeated fallbacks return the identical instance.
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            // Cases 1 through 28 repeat the case 0 steps exactly. If the lookup changes, every
            // numbered branch and default must change together, or the result would start to
            // depend on index.
            case 1: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 2: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 3: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 4: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 5: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 6: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 7: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 8: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 9: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 10: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 11: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 12: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 13: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 14: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            // Same lookup and fallback as case 0. For example, index 15 with an owner whose
            // candidate is not a CreationExtrasOwner still returns the empty instance.
            case 15: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 16: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 17: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 18: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 19: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 20: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 21: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 22: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 23: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 24: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 25: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 26: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 27: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            case 28: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
            // Reached for any index below 0 or above 28, for example -1 or 100. It returns exactly
            // what case 0 would return for the same owner.
            default: {
                OwnerCandidate candidate = OwnerLocator.locateOwner(owner);
                if (candidate instanceof CreationExtrasOwner) {
                    extrasOwner = (CreationExtrasOwner) candidate;
                }
                // The null-or-owner choice here mirrors the numbered cases, so even an unexpected
                // index yields a CreationExtras value.
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
            }
        }
    }

    /**
     * Parameters come in owner-then-index order, the reverse of the field declarations.
     * Construction performs no lookup, so a supplier can be built before the owner behind the Lazy
     * exists; the lookup happens only when invoke or getCreationExtras runs.
     */
    public CreationExtrasSupplier(Lazy owner, int index) {
        // Kotlin's Lambda base class takes the function's arity. Zero matches the no-argument
        // invoke required by Function0.
        super(0);
        // Fields are stored without checks: any index is allowed, and a null Lazy is passed on to
        // OwnerLocator only when a lookup runs.
        this.index = index;
        this.owner = owner;
    }
}
