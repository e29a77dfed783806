/*
 * Holds one public static int resource identifier; it is not final, so code can reassign it.
 */
package unnamed;

public abstract class ResourceIds2 {
   public static int jivo_magic = 2131886086;
}
