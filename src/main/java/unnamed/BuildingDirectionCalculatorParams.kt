package unnamed

/** Контейнер для создания экземпляра [ILocalDirectionCalculator]. */
data class BuildingDirectionCalculatorParams(
    val indicatorKey: String,
    /** Генератор случайных чисел. */
    val random: RandomGenerator,
    val useSelectingDirectionCalculator: Boolean = false,
    /** Функция создания локального алгоритма. */
    val getLocalDirectionCalculator: FilterLambda,
)
