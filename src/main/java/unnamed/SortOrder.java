/*
 * Two sort directions; ordinal 0 is ASCENDING, 1 is DESCENDING.
 */
package unnamed;

public enum SortOrder {
	ASCENDING,
	DESCENDING
}
