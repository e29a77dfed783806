package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Money amounts as shown: rounded to cents, halves away from zero (2.345 gives 2.35). */
object AmountUtils {

    @JvmStatic
    fun round(amount: Double): Double =
        BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toDouble()
}
