/*
 * Room table for one cached home screen; banner, categories, ads, horizontal ads, tabs and native
 * ads are each nullable, so a partial payload still stores.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorvotro.core.common.data.network.response.Banner
import com.lorvotro.core.common.data.network.response.HorizontalAds
import com.lorvotro.core.common.data.network.response.SerpTabs
import app.config.NativeAdsEntity

/**
 * Inserting id 0 lets Room generate the key; object and list columns need type converters
 * registered on the database.
 */
@Entity(tableName = "home")
data class HomeEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "marketing_banner")
    val marketingBanner: Banner?,

    @ColumnInfo(name = "categories")
    val categories: List<CategoryEntity>?,

    @ColumnInfo(name = "ads")
    var ads: List<AdEntity>?,

    @ColumnInfo(name = "horizontal_ads")
    var HorizontalAds: HorizontalAds?,

    @ColumnInfo(name = "tabs")
    var tabs: SerpTabs?,

    @ColumnInfo(name = "native_ads")
    val nativeAds: NativeAdsEntity?
)
