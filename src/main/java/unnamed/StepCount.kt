package unnamed

/**
 * Which activation step a row of the activation steps shows: the first, the second, or none (a
 * step already done, shown without a number).
 */
enum class StepCount { FirstStep, SecondStep, EmptyStep }
