/*
 * Holds a parsed list of content entries and an action string, each read through its own getter.
 */
package app.listing.data

import com.google.gson.annotations.SerializedName

data class InfoData(
    @SerializedName("content")
    private val content: List<ContentItemData>,
    @SerializedName("action")
    private val action: String
) {
    fun getAction(): String = action

    fun getContent(): List<ContentItemData> = content
}
