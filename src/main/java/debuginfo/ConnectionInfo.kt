package debuginfo

/** The API address the debug screen sets, whether the next config request should fail, and whether the address is custom. */
data class ConnectionInfo(val url: String, val isFailConfigRequest: Boolean, val isCustom: Boolean)
