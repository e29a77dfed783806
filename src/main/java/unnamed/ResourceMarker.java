/*
 * Holds one public static int that is not final, so any code may reassign it.
 */
package unnamed;

public abstract class ResourceMarker {
    public static int marker = 2131558574;
}
