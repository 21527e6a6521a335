/*
 * Room entity for the ads table, holding one listing's display data: text, price tag, certificate,
 * images and video, shop details and several flags. Most columns get snake_case names through
 * ColumnInfo, while id, title, location and type keep their property names. Badge fields are
 * flattened into columns prefixed badge_, and a null badge is written as nulls in all those
 * columns.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorvotro.core.common.data.dto.LocationOnMap
import com.lorvotro.core.common.data.network.response.AdShopConsultant
import app.entity.AdBadge

@Entity(tableName = "ads")
data class AdEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ad_id")
    val adId: Long,
    val id: Long,
    val title: String,
    val location: String,
    @ColumnInfo(name = "price_string")
    val priceString: String,
    @ColumnInfo(name = "sort_info")
    val sortInfo: String,
    @ColumnInfo(name = "contact_info")
    val contactInfo: String,
    @ColumnInfo(name = "price_tag_label")
    val priceTagLabel: String?,
    @ColumnInfo(name = "price_tag_icon")
    val priceTagIcon: String?,
    @ColumnInfo(name = "price_tag_color")
    val priceTagColor: String?,
    @ColumnInfo(name = "certificate_text")
    val certificateText: String?,
    @ColumnInfo(name = "certificate_icon")
    val certificateIcon: String?,
    @ColumnInfo(name = "thumb_image_url")
    val thumbImageURL: String,
    @ColumnInfo(name = "is_bumped")
    val isBumped: Boolean,
    @ColumnInfo(name = "separator_message")
    val separatorMessage: String?,
    val type: String,
    @ColumnInfo(name = "shop_logo")
    val shopLogo: String?,
    @ColumnInfo(name = "is_special")
    val isSpecial: Int,
    @ColumnInfo(name = "is_special_in_home")
    val isSpecialInHome: Int,
    @ColumnInfo(name = "tags")
    val tags: String?,
    @Embedded(prefix = "badge_")
    val badge: AdBadge?,
    @ColumnInfo(name = "is_deliverable")
    val isDeliverable: Boolean,
    @ColumnInfo(name = "title_icons")
    val titleIcons: String?,
    @ColumnInfo(name = "shop_consultant")
    val shopConsultant: AdShopConsultant?,
    @ColumnInfo(name = "images_count")
    val imagesCount: Int,
    @ColumnInfo(name = "video_thumbnail")
    val thumbVideoURL: String?,
    @ColumnInfo(name = "src_video")
    val srcVideo: String?,
    @ColumnInfo(name = "is_sticky")
    val isSticky: Boolean,
    @ColumnInfo(name = "location_on_map")
    val locationOnMap: LocationOnMap?
)
