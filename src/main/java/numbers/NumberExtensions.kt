package numbers

/** The number as an Int (0 when absent). */
fun Number?.asInt(): Int = this?.toInt() ?: 0

/** The number as a Long (0 when absent). */
fun Number?.convertToLong(): Long = this?.toLong() ?: 0L

/** Only a positive amount is a valid price. */
fun Long.isValid(): Boolean = this > 0
