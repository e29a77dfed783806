/*
 * Holds a single int identifier in a static, non-final field.
 */
package unnamed;

public abstract class DrawableIds {
	public static int abc_vector_test = 2131230974;
}
