/*
 * Three kinds of transition between an item and its placeholder, including a placeholder moving
 * position.
 */
package unnamed;

public enum PlaceholderTransition {
    ITEM_TO_PLACEHOLDER,
    PLACEHOLDER_TO_ITEM,
    PLACEHOLDER_POSITION_CHANGE
}
