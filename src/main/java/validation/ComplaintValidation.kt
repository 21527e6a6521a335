package validation

/**
 * A complaint id from the server is positive; 0 and negative values mean no reason is chosen.
 */
fun Long.isComplaintIdValid(): Boolean = this > 0
