package unnamed

/**
 * A source of images (chart and story pictures) that the app preloads at startup.
 */
interface ChartSource
