/*
 * Room table of favorited ads holding the display fields of an ad card plus flags for sync state
 * and favorite status.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite")
data class FavoriteEntity(
        @ColumnInfo(index = true, name = "ad_id")
        @PrimaryKey(autoGenerate = true)
        val adId: Long,
        val id: Long,
        val title: String,
        @ColumnInfo(name = "thumb_image_url")
        val thumbImageURL: String,
        @ColumnInfo(name = "thumb_video_url")
        val thumbVideoURL: String,
        val location: String,
        val neighborhood: String,
        @ColumnInfo(name = "sort_info")
        val sortInfo: String,
        @ColumnInfo(name = "shop_logo")
        val shopLogo: String,
        @ColumnInfo(name = "price_string")
        val priceString: String,
        @ColumnInfo(name = "is_synced")
        val isSynced: Boolean,
        @ColumnInfo(name = "is_favorite")
        val isFavorite: Boolean
) {

}
