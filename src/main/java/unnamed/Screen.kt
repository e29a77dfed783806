package unnamed

/** A screen the router can be told to show ([NamedAction]: its name and the factory of its fragment). */
interface Screen
