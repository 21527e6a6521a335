package com.lorvotro.data.entity.model.local

import androidx.room.Entity

// List of Favorites
@Entity(tableName = "favorite")
data class FavoriteEntity(
    val adId: Long,
    val id: Long,
    val title: String,
    val thumbImageURL: String,
    val thumbVideoURL: String,
    val location: String,
    val neighborhood: String,
    val sortInfo: String,
    val shopLogo: String,
    val priceString: String,
    val isSynced:Boolean,
    val isFavorite:Boolean
)
