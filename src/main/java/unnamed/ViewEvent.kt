package unnamed

/** An event a view model hands its screen once (an error with no data, a timed animation...). */
abstract class ViewEvent
