/*
 * Builds one promotion modal element from a parsed content entry by its type field. Each known
 * type picks one ZaldeFen modal class and reads only the fields that class needs.
 */
package app.listing.data

import app.promotion.ZaldeFenModalDescription
import app.promotion.ZaldeFenModalImage
import app.promotion.ZaldeFenModalItem
import app.promotion.ZaldeFenModalSelectionTitle
import app.promotion.ZaldeFenModalTitle
import app.promotion.PromotionBase
import com.google.gson.annotations.SerializedName

data class ContentItemData(
    @SerializedName("type")
    private val type: String,
    @SerializedName("text")
    private val text: String?,
    @SerializedName("url")
    private val url: ImageUrlData?,
    @SerializedName("title")
    private val title: String?,
    @SerializedName("icon")
    private val icon: String?,
) {
    fun toUiModel(): PromotionBase {
        // Null text, title, icon or url become empty strings. An unknown type still yields an item
        // with an empty title and icon, so a new server type never fails the mapping.
        return when (type) {
            "description" -> ZaldeFenModalDescription(text.orEmpty())
            "selection_title" -> ZaldeFenModalSelectionTitle(text.orEmpty())
            "item" -> ZaldeFenModalItem(title.orEmpty(), icon.orEmpty())
            "image" -> ZaldeFenModalImage(url?.getMobile().orEmpty())
            "title" -> ZaldeFenModalTitle(text.orEmpty())
            else -> ZaldeFenModalItem("", "")
        }
    }
}
