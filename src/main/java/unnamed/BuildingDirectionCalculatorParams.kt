package unnamed

import java.util.Random as RandomGenerator

/** Контейнер для создания экземпляра [ILocalDirectionCalculator]. */
data class BuildingDirectionCalculatorParams(
    val indicatorKey: String,
    /** Генератор случайных чисел. */
    val random: RandomGenerator,
    val useSelectingDirectionCalculator: Boolean = false,
    /** Функция создания локального алгоритма. */
    val getLocalDirectionCalculator: FilterLambda,
)
