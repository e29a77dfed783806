/*
 * Orders PlatformAssetApi objects by a delegate comparator first and, when it reports a tie, by
 * the profit each asset offers for one AssetTime, larger profit first. The only state is the
 * delegate and the variant chosen at construction, and compare changes neither.
 */
package unnamed;

import com.api.core.backend.repositories.assets.models.AssetTime;
import com.api.core.backend.repositories.assets.models.PlatformAssetApi;
import com.api.core.backend.repositories.assets.models.TimeAvailability;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Breaks ties of the delegate by profit, highest first: variant 0 uses Turbo, any other variant Binary.
public final class AvailabilityComparator
implements Comparator {
    /**
     * Only the value 0 is handled by case 0; every other int, negative values included, takes the
     * default branch.
     */
    public final int variant;
    public final Comparator delegate;

    public AvailabilityComparator(Comparator delegate, int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        // An unavailable time slot counts as profit 0, so it sorts after any slot with a positive
        // profit.
        Integer zero = 0;
        Integer rhsProfit;
        int result;
        switch (this.variant) {
            default: {
                result = this.delegate.compare(lhs, rhs);
                if (result == 0) {
                    PlatformAssetApi rhsAsset = (PlatformAssetApi)rhs;
                    AssetTime assetTime = AssetTime.Binary;
                    TimeAvailability rhsBin = rhsAsset.getTimeAvailability(assetTime);
                    rhsProfit = rhsBin.isAvailable() ? rhsBin.getProfit() : zero;
                    PlatformAssetApi lhsAsset = (PlatformAssetApi)lhs;
                    TimeAvailability lhsBin = lhsAsset.getTimeAvailability(assetTime);
                    Integer lhsProfit = lhsBin.isAvailable() ? lhsBin.getProfit() : zero;
                    // The arguments are swapped (rhs before lhs) to sort in descending order: lhs
                    // profit 80 against rhs profit 90 gives a positive result, which places rhs
                    // first.
                    result = ComparisonsKt.compareValues(rhsProfit, lhsProfit);
                }
                return result;
            }
            case 0: 
        }
        // Case 0 is empty and falls out of the switch to here, repeating the default logic with
        // Turbo in place of Binary.
        result = this.delegate.compare(lhs, rhs);
        if (result == 0) {
            PlatformAssetApi rhsAsset = (PlatformAssetApi)rhs;
            AssetTime assetTime = AssetTime.Turbo;
            TimeAvailability rhsTurbo = rhsAsset.getTimeAvailability(assetTime);
            rhsProfit = rhsTurbo.isAvailable() ? rhsTurbo.getProfit() : zero;
            PlatformAssetApi lhsAsset = (PlatformAssetApi)lhs;
            TimeAvailability lhsTurbo = lhsAsset.getTimeAvailability(assetTime);
            Integer lhsProfit = lhsTurbo.isAvailable() ? lhsTurbo.getProfit() : zero;
            result = ComparisonsKt.compareValues(rhsProfit, lhsProfit);
        }
        return result;
    }
}
