package conversion

/** A flag as the trackers' parameter value: "true" or "false". */
fun Boolean.toTrackingValue(): String = toString()
