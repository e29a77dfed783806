package unnamed

/**
 * An item of a multi-type list (trading history rows and headers): the adapters' diff callback
 * tells two items apart by [id] alone.
 */
abstract class GenericItem(open val id: String)
