package formatting

/** A flag as the ad-details events send it (as their isCertified entry): "Yes" or "No". */
fun formatBoolean(value: Boolean): String = if (value) "Yes" else "No"
