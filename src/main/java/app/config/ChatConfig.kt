/*
 * Holds the chat server address, with the port kept as a string.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class ChatConfig(
    @SerializedName("url") val url: String,
    @SerializedName("port") val port: String,
) {
    /**
     * Parses the port with toIntOrNull, so port "5222" gives (url, 5222), while a blank or
     * non-numeric port gives 0.
     */
    fun chatConnectionDefaults(): Pair<String, Int> = url to (port.toIntOrNull() ?: 0)
}
