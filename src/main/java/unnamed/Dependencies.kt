package unnamed

/**
 * Base of the holders that pass a feature every collaborator it needs as one value.
 */
abstract class Dependencies
