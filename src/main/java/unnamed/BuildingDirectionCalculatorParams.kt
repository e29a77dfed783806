package unnamed

import java.util.Random

/** Контейнер для создания экземпляра [ILocalDirectionCalculator]. */
data class BuildingDirectionCalculatorParams(
    val indicatorKey: String,
    /** Генератор случайных чисел. */
    val random: Random,
    val useSelectingDirectionCalculator: Boolean = false,
    /** Функция создания локального алгоритма. */
    val getLocalDirectionCalculator: FilterLambda,
)
