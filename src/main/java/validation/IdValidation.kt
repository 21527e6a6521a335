package validation

/** An id is valid when it is set and positive; the 0 that stands in for a missing id is not. */
fun Long?.isValidId(): Boolean = this != null && this > 0
