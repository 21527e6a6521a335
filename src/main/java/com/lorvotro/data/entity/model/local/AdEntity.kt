/*
 * Defines the ads table row: display text, price tag, certificate and media fields, flags, and
 * nested objects for the badge, the shop consultant and the map location. The row is keyed by its
 * own generated adId, so the same id can be stored more than once.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.entity.AdBadge
import com.lorvotro.data.entity.model.remote.ad.AdShopConsultant
import com.lorvotro.domain.entity.addetails.LocationOnMapObject

@Entity(tableName = "ads")
data class AdEntity(
    @PrimaryKey(autoGenerate = true)
    val adId: Long,
    val id: Long,
    val title: String,
    val location: String,
    val priceString: String,
    val sortInfo:String,
    val contactInfo:String,
    val priceTagLabel:String?,
    val priceTagIcon:String?,
    val priceTagColor:String?,
    val certificateText:String?,
    val certificateIcon:String?,
    val thumbImageURL: String,
    val isBumped: Boolean,
    val separatorMessage:String?,
    val type: String,
    val shopLogo:String?,
    val isSpecial:Int,
    val isSpecialInHome: Int,
    val tags: String?,
    val badge: AdBadge?,
    val isDeliverable: Boolean,
    val titleIcons: String?,
    val shopConsultant: AdShopConsultant?,
    val imagesCount: Int,
    val thumbVideoURL: String?,
    val srcVideo: String?,
    val isSticky: Boolean,
    val locationOnMap: LocationOnMapObject?,
)
