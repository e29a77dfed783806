/*
 * Abstract class with no members and no declared supertype beyond Object.
 */
package unnamed;

public abstract class SingletonBase {
}
