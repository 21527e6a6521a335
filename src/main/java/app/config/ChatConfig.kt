package app.config

/**
 * port is a String, so numeric use needs a conversion that can fail.
 */
data class ChatConfig(
    @J0.c("url") val url: String,
    @J0.c("port") val port: String,
)
