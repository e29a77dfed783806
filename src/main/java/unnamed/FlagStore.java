/*
 * Declares putFlag, which takes a long and a string and returns a boolean, and getCount by string.
 */
package unnamed;

public interface FlagStore {

    boolean putFlag(long j, String str);

    long getCount(String str);
}
