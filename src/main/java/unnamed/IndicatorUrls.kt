/*
 * Builds indicator image and indicator chart image URLs from a path segment.
 */
package unnamed

fun indicatorImageUrl(path: String) = "https://indicators.example/images/indicators/$path.png"

fun indicatorChartImageUrl(path: String) = "https://indicators.example/images/indicators/indicator-charts/$path.png"
