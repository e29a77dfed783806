/*
 * Named subclass of CopyOnWriteArrayList that adds no behavior of its own.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CopyOnWriteList extends CopyOnWriteArrayList {
}
