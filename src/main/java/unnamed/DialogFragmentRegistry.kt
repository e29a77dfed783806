package unnamed

/**
 * Registers the given dialog fragment map with the screens provider unchanged.
 */
class DialogFragmentRegistry(
    dialogFragmentsMap: Map<*, *>
) : DialogScreensProvider(dialogFragmentsMap)
