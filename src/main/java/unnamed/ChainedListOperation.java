/*
 * Builds list operations chosen by an integer kind: createFilter maps kind to one of three item
 * filters, and createIterator maps it to a copy, slice, reverse, filter or mapper over the stored
 * list. The kind-only constructor passes 6 and 0 to the base with no list, while the list
 * constructors pass the list and 4. The ArrayList constructor fixes kind to 1 and first rewrites
 * each pair whose two float series differ in length so that both sides are rebuilt from the same
 * values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ChainedListOperation extends ListOperation {
    /**
     * Selects the concrete filter and iterator; values outside the listed cases fall to each
     * switch's default branch.
     */
    public final int kind;

    public ChainedListOperation(int kind) {
        super(6, 0);
        this.kind = kind;
    }

    /**
     * Kinds 0 and 1 get their own filters; every other kind, including 2 to 5, uses
     * DefaultItemFilter.
     */
    @Override
    public ItemFilter createFilter() {
        switch (kind) {
            case 0 : return new FirstItemFilter(this);
            case 1 : return new PairItemFilter(this);
            default:
                return new DefaultItemFilter(this);
        }
    }

    /**
     * The stored list is cast to List on every call, so a base field holding a non-List object
     * throws ClassCastException here. Kinds 1, 3 and 4 all produce ListSlice and differ only in
     * its first argument: 0, 1 or 2.
     */
    @Override
    public ListOperationResult createIterator() {
        int kind = this.kind;
        Object list = this.list;
        switch (kind) {
            case 0 : return new ListCopy((List) list);
            case 1 : return new ListSlice(0, (List) list);
            case 2 : return new ListReverse((List) list);
            case 3 : return new ListSlice(1, (List) list);
            case 4 : return new ListSlice(2, (List) list);
            case 5 : return new ListFilter((List) list);
            default:
                return new ListMapper((List) list);
        }
    }

    public ChainedListOperation(int kind, List list) {
        super(list, 4);
        this.kind = kind;
    }

    /**
     * Each element must be a ValuePair whose parts are FloatSeries, or the casts throw; pairs with
     * a null side are written back unchanged.
     */
    public ChainedListOperation(ArrayList list) {
        super(list, 4);
        kind = 1;
        for (int i = 0; i < list.size(); i++) {
            ValuePair pair = (ValuePair) list.get(i);
            FloatSeries left = (FloatSeries) pair.first;
            FloatSeries right = (FloatSeries) pair.second;
            if (left != null && right != null) {
                float[] leftValues = left.values;
                int leftLen = leftValues.length;
                float[] rightValues = right.values;
                int rightLen = rightValues.length;
                // Series of different lengths are resampled on the sorted union of their values.
                if (leftLen != rightLen) {
                    int total = leftLen + rightLen;
                    float[] merged = new float[total];
                    System.arraycopy(leftValues, 0, merged, 0, leftValues.length);
                    System.arraycopy(rightValues, 0, merged, leftValues.length,
                            rightValues.length);
                    Arrays.sort(merged);
                    // NaN never equals any float, so starting prev at NaN means the first sorted
                    // value is always kept.
                    float prev = Float.NaN;
                    int write = 0;
                    // Compacts the sorted array in place, keeping one copy of each run of equal
                    // values. For example, left {1,3} and right {1,2,3} sort to {1,1,2,3,3}, which
                    // leaves write = 3 with {1,2,3} at the front.
                    for (int i2 = 0; i2 < total; i2++) {
                        float v = merged[i2];
                        if (v != prev) {
                            merged[write++] = v;
                            prev = merged[i2];
                        }
                    }
                    // Only the first write entries hold distinct values; anything after them is
                    // leftover data from the merge.
                    float[] uniq = Arrays.copyOfRange(merged, 0, write);
                    // Both sides are rebuilt from the same uniq array.
                    FloatSeries firstObj = left.withValues(uniq);
                    FloatSeries secondObj = right.withValues(uniq);
                    pair = new ValuePair(firstObj, secondObj);
                }
            }
            // Every pair is written back, changed or not, so the caller's list is modified in
            // place.
            list.set(i, pair);
        }
    }
}
