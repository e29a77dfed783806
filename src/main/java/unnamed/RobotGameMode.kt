package unnamed

/**
 * The option type of a robot bet ([id] is the request's option_type_id): turbo options expire on
 * one-minute slots, binary ones on fifteen-minute slots.
 */
enum class RobotGameMode(val id: Int) {
    BINARY(1),
    TURBO(3),
}

typealias GameMode = RobotGameMode
