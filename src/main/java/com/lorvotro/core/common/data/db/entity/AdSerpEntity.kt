/*
 * Defines the Room table "serp", one row per stored search-result ad, holding the display text,
 * flags and media links for an ad card. Room maps each constructor property to a column, using the
 * ColumnInfo name where one is given and the property name otherwise.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorvotro.core.common.data.network.response.AdShopConsultant
import app.entity.AdBadge

@Entity(tableName = "serp")
data class AdSerpEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "ad_id") val adId: Long,
    val id: Long,
    val title: String,
    val location: String,
    @ColumnInfo(name = "price_string") val priceString: String,
    @ColumnInfo(name = "sort_info") val sortInfo: String,
    @ColumnInfo(name = "contact_info") val contactInfo: String,
    @ColumnInfo(name = "secure_purchase_icon") val dranoLinIcon: String?,
    @Embedded(prefix = "badge_") val badge: AdBadge?,
    @ColumnInfo(name = "price_tag_label") val priceTagLabel: String?,
    @ColumnInfo(name = "price_tag_icon") val priceTagIcon: String?,
    @ColumnInfo(name = "price_tag_color") val priceTagColor: String?,
    @ColumnInfo(name = "certificate_text") val certificateText: String?,
    @ColumnInfo(name = "certificate_icon") val certificateIcon: String?,
    @ColumnInfo(name = "thumb_image_url") val thumbImageURL: String,
    @ColumnInfo(name = "is_bumped") val isBumped: Boolean,
    @ColumnInfo(name = "separator_message") val separatorMessage: String?,
    val type: String,
    @ColumnInfo(name = "shop_logo") val shopLogo: String?,
    @ColumnInfo(name = "shop_consultant") val shopConsultant: AdShopConsultant?,
    @ColumnInfo(name = "is_special") val isSpecial: Int,
    @ColumnInfo(name = "is_special_in_home") val isSpecialInHome: Int,
    @ColumnInfo(name = "tags") val tags: String?,
    @ColumnInfo(name = "is_deliverable") val isDeliverable: Boolean,
    @ColumnInfo(name = "title_icons") val titleIcons: String?,
    @ColumnInfo(name = "images_count") val imagesCount: Int,
    @ColumnInfo(name = "video_thumbnail") val thumbVideoURL: String?,
    @ColumnInfo(name = "src_video") val srcVideo: String?
)
