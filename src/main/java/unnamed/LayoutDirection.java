/*
 * Two-valued layout direction with LEFT_TO_RIGHT at ordinal 0 and RIGHT_TO_LEFT at 1.
 */
package unnamed;

public enum LayoutDirection {
	/**
	 * Left-To-Right.
	 */
	LEFT_TO_RIGHT,
	/**
	 * Right-To-Left.
	 */
	RIGHT_TO_LEFT
}
