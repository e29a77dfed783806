package unnamed

import android.content.Context

/**
 * A duration in seconds as the app shows trade and expiry durations (the trade history rows, the
 * duration list, the bet result sheet, the timers): whole minutes as "5 min" (the duration sheet's
 * unit), anything else as minutes and seconds, "1:30".
 */
fun formatDuration(context: Context, duration: Long): String {
    val minutes = duration / 60
    val seconds = duration % 60
    return if (seconds == 0L && minutes > 0) {
        "$minutes ${context.getString(R.string.min_text)}"
    } else {
        String.format("%d:%02d", minutes, seconds)
    }
}

/** [formatDuration] in this context (the paged history list's call). */
@JvmName("formatDurationIn")
fun Context.formatDuration(durationSeconds: Long): String = formatDuration(this, durationSeconds)

/** A trade's amount as text (TradingHistoryItem.betAmount) as money: rounded to cents; text that is no number gives 0. */
fun normalizeAmount(amount: String): Double = AmountUtils.round(amount.trim().toDoubleOrNull() ?: 0.0)

/** The amount to format: a whole amount as a Long (shown without a fraction), else the Double itself. */
fun toDisplayAmount(amount: Double): Number =
    if (amount % 1.0 == 0.0 && amount >= Long.MIN_VALUE && amount <= Long.MAX_VALUE) amount.toLong() else amount
