package unnamed

/**
 * How a line data set joins its points (the chart library's line mode): straight segments, steps,
 * cubic curves, or curves that keep each segment's ends horizontal.
 */
enum class CurveMode {
    LINEAR,
    STEPPED,
    CUBIC_BEZIER,
    HORIZONTAL_BEZIER,
}
