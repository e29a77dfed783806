/*
 * Abstract AbstractItemList base tagged with the RandomAccess and MarkerType interfaces; it adds
 * no members.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends AbstractItemList implements RandomAccess, MarkerType {
}
