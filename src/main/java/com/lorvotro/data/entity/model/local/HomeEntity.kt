package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.config.NativeAdsEntity
import com.lorvotro.data.entity.model.remote.ad.Banner
import com.lorvotro.data.entity.model.remote.ad.HorizontalAds
import com.lorvotro.data.entity.model.remote.ad.SerpTabs

// Home entity
@Entity(tableName = "home")
data class HomeEntity(
    @PrimaryKey val id: Long,
    val marketingBanner: Banner?,
    val categories: List<*>?,
    val ads: List<*>?,
    val HorizontalAds: HorizontalAds?,
    val tabs: SerpTabs?,
    val nativeAds: NativeAdsEntity?
)
