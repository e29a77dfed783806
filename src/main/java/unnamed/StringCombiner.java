/*
 * Function that takes two strings and returns one combined string; each implementation decides
 * how.
 */
package unnamed;

public interface StringCombiner {
    String combine(String str, String str2);
}
