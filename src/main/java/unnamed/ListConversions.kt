package unnamed

/** The one id as a one-element list (a position event names one option, a close lists ids). */
fun Long.toListLong(): List<Long> = listOf(this)
