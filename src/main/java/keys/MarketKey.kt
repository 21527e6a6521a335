package keys

/**
 * The market's public key for the billing connection. It decodes nothing: the key resource is handed
 * back as it is (the resource holds a placeholder).
 */
fun resolveMarketKey(key: String, packageName: String): String = key
