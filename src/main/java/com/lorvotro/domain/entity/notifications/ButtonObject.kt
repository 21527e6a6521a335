/*
 * Holds one notification action button (its label, link, numeric type, target view code, and ad,
 * shop and saved-search ids) and converts lists of buttons to and from JSON with Gson. The JSON
 * keys viewID and offerId map onto viewId and adId. filterObject is declared outside the
 * constructor, so equals, hashCode and toString all ignore it.
 */
package com.lorvotro.domain.entity.notifications

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import java.io.Serializable

data class ButtonObject(
    val text: String?,
    val link: String?,
    val type: Int,
    @SerializedName("viewID")
    val viewId: Int,
    @SerializedName("offerId")
    val adId: Long,
    val shopId: Long,
    val savedSearchId: String?
) : DomainObject, Serializable {

    /**
     * Mutable and outside the primary constructor, so it plays no part in equality, and copy()
     * returns a button whose filterObject is null.
     */
    var filterObject: SerpFilterObject? = null

    /**
     * Named codes that viewId can hold.
     */
    companion object {
        const val VIEW_ID_NOT_SET = -1
        const val VIEW_ID_NEW_OFFER = 1
        const val VIEW_ID_EDIT_OFFER = 2
        const val VIEW_ID_MY_OFFER_VIEW = 3
        const val VIEW_ID_REFRESH = 4
        const val VIEW_ID_SERP = 5
        const val VIEW_ID_RENEW = 6
        const val VIEW_ID_ACTIVATE = 7
        const val VIEW_ID_MY_LISTING = 8
        const val VIEW_ID_ALL_FAVORITES = 9
        const val VIEW_ID_USER_SETTINGS = 10
        const val VIEW_ID_CHAT_SETTINGS = 11
        const val VIEW_ID_HOME = 13
        const val VIEW_ID_ALL_CHAT = 20
        const val VIEW_ID_CHAT_WITH_ME = 21
        const val VIEW_ID_CHAT_WITH_OTHERS = 22
        const val VIEW_ID_SHOPS_SERP = 30
        const val VIEW_ID_SHOP_SERP = 31
        const val VIEW_ID_SHOP_INFO = 32
        const val VIEW_ID_SHOP_CONTACT = 33
        const val VIEW_ID_AGREEMENT = 51
        const val VIEW_ID_PROFILE_COMMENT_TAB = 52
        const val VIEW_ID_CONTACT_LORVOTRO = 50

        /**
         * Parses a JSON array into buttons. Null or empty input returns null, and any Gson
         * failure, such as malformed JSON or a non-array shape, is caught and also returns null,
         * so callers cannot tell bad data from no data.
         */
        fun from(json: String?): List<ButtonObject>? {
            return try {
                json?.takeIf { it.isNotEmpty() }?.let {
                    // The anonymous TypeToken keeps the List<ButtonObject> element type, which a
                    // plain class literal would lose to erasure.
                    Gson().fromJson(it, object : TypeToken<List<ButtonObject>>() {}.type)
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Inverse of from, except that an empty list gives null rather than "[]". For example,
         * from(string(emptyList())) is null, not an empty list.
         */
        fun string(buttons: List<ButtonObject>?): String? {
            return try {
                buttons?.takeIf { it.isNotEmpty() }?.let {
                    Gson().toJson(it, object : TypeToken<List<ButtonObject>>() {}.type)
                }
            } catch (e: Exception) {
                null
            }
        }

    }

    /**
     * Uses the same seven fields as equals, so equal buttons always hash alike. The Long ids go
     * through their own hashCode before mixing.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + viewId
        result = 31 * result + adId.hashCode()
        result = 31 * result + shopId.hashCode()
        result = 31 * result + (savedSearchId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ButtonObject(text=$text, link=$link, type=$type, viewId=$viewId, adId=$adId, shopId=$shopId, savedSearchId=$savedSearchId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonObject) return false

        if (text != other.text) return false
        if (link != other.link) return false
        if (type != other.type) return false
        if (viewId != other.viewId) return false
        if (adId != other.adId) return false
        if (shopId != other.shopId) return false
        if (savedSearchId != other.savedSearchId) return false

        return true
    }

}
