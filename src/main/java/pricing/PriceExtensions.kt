package pricing

/** A price as the whole amount it stands for (0 when absent). */
fun Number?.formatToPrice(): Long = this?.toLong() ?: 0L

/** Only a positive amount is a price. */
fun Long.isPrice(): Boolean = this > 0
