/*
 * A List that also promises RandomAccess and can return an int-indexed slice.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {
    RandomAccessList slice(int i);
}
