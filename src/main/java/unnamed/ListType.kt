package unnamed

/** The lists the robot screen shows; a run shows its activity log. */
enum class ListType {
    ACTIVITY_LOG,
}
