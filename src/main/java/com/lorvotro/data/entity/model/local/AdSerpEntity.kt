/*
 * Defines the Room table "serp", which stores one row per listing shown in search results, with
 * its text, price tag, certificate, shop and media fields kept as columns.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.entity.AdBadge
import com.lorvotro.data.entity.model.remote.ad.AdShopConsultant

/**
 * The primary key is id, not adId, and it is not generated, so callers must supply it. badge and
 * shopConsultant are object types, so Room stores them only through registered type converters.
 */
@Entity(tableName = "serp")
data class AdSerpEntity(
    val adId: Long,
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val title: String,
    val location: String,
    val priceString: String,
    val sortInfo: String,
    val contactInfo: String,
    val dranoLinIcon: String?,
    val badge: AdBadge?,
    val priceTagLabel: String?,
    val priceTagIcon: String?,
    val priceTagColor: String?,
    val certificateText: String?,
    val certificateIcon: String?,
    val thumbImageURL: String,
    val isBumped: Boolean,
    val separatorMessage: String?,
    val type: String,
    val shopLogo: String?,
    val shopConsultant: AdShopConsultant?,
    val isSpecial: Int,
    val isSpecialInHome: Int,
    val tags: String?,
    val isDeliverable: Boolean,
    val titleIcons: String?,
    val imagesCount: Int,
    val thumbVideoURL: String?,
    val srcVideo: String?
)
