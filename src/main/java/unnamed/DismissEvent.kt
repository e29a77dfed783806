/*
 * DialogAction subtype passing its ChartData straight to the superclass constructor.
 */
package unnamed

class DismissEvent(indicator: ChartData) : DialogAction(indicator)
