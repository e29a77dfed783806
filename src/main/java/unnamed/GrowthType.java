/*
 * Two growth modes, EXPONENTIAL and LINEAR, with no fields or behaviour of their own.
 */
package unnamed;

public enum GrowthType {
	EXPONENTIAL, LINEAR
}
