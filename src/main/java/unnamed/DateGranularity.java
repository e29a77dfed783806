/*
 * Two granularities a date can be handled at: single days or whole years.
 */
package unnamed;

public enum DateGranularity {
   DAY,
   YEAR
}
