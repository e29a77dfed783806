/*
 * Reads and writes list-valued fields at raw memory offsets. It merges one object's list field
 * into another's, hands out a writable list on request, and marks a field's list read-only. A list
 * flagged not mutable is never changed in place: it is first replaced by the result of slice.
 */
package unnamed;

import java.util.List;

public final class ListFieldMerger extends MemoryAccessor {
    @Override
    public final void putObject(Object obj, long offset, Object newValue) {
        RandomAccessList listA = (RandomAccessList) UnsafeAccess.getObject(offset, obj);
        RandomAccessList listB = (RandomAccessList) UnsafeAccess.getObject(offset, newValue);
        int sizeA = listA.size();
        int sizeB = listB.size();
        // When either list is empty there is nothing to append, so neither list is touched here.
        if (sizeA > 0 && sizeB > 0) {
            // An immutable target list is copied with room for both before appending
            if (((AbstractItemList) listA).isMutable) {
                listA.addAll(listB);
            } else {
                RandomAccessList newList = listA.slice(sizeA + sizeB);
                newList.addAll(listB);
                listA = newList;
            }
        }
        // If the target was empty, the source list itself is stored, so both objects then share
        // one instance. Example: sizeA 0 and sizeB 3 stores listB, while sizeA 2 and sizeB 0
        // writes listA back unchanged.
        if (sizeA > 0) {
            listB = listA;
        }
        UnsafeAccess.putObject(obj, offset, listB);
    }

    @Override
    public final List getObjectList(long offset, Object obj) {
        RandomAccessList objectList = (RandomAccessList) UnsafeAccess.getObject(offset, obj);
        if (!((AbstractItemList) objectList).isMutable) {
            int size = objectList.size();
            // An empty read-only list is sliced to capacity 10, and one with 4 elements to 8; the
            // result is stored back in the field.
            RandomAccessList sliced = objectList.slice(size == 0 ? 10 : size * 2);
            UnsafeAccess.putObject(obj, offset, sliced);
            return sliced;
        }
        return objectList;
    }

    /**
     * Once the flag is cleared, later merges and getObjectList calls work on a sliced list instead
     * of this one.
     */
    @Override
    public final void clearField(long offset, Object obj) {
       ((AbstractItemList) (RandomAccessList) UnsafeAccess.getObject(offset, obj)).isMutable = false;
    }
}
