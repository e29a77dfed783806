package unnamed

/**
 * The place in the app the stories were opened from; the stories reporter sends [value] as the
 * open point of each stories event. The screen opening the stories sets it first.
 */
open class OpenPointProvider(open var value: String = "")
