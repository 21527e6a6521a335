package extensions

/** The number as an Int; it must be there. */
fun Number?.requireInt(): Int = requireNotNull(this).toInt()
