/*
 * Declares the app's single Room database: 34 entity classes become its tables, schema version 28,
 * and a set of JSON type converters lets entities hold lists and nested objects as text columns.
 * Room generates the concrete subclass at compile time, and an instance is built from it at
 * runtime. Callers reach every table only through the 34 abstract DAO getters. The converters
 * listed here apply to all entities and DAOs, so a field type they cover is stored as its JSON
 * text wherever it appears.
 */
package com.lorvotro.data.entity

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.microsoft.clarity.converter.ChatConverter
import com.microsoft.clarity.converter.GeneralConverter
import com.microsoft.clarity.dao.AdDetailsCallCountDao
import com.microsoft.clarity.dao.ChatDao
import com.microsoft.clarity.dao.ChatUnreadDao
import com.lorvotro.data.entity.converter.AdListConverter
import com.lorvotro.data.entity.converter.CategoryListConverter
import com.lorvotro.data.entity.converter.CityListConverter
import com.lorvotro.data.entity.converter.HomeTabsConverter
import com.lorvotro.data.entity.converter.HorizontalAdsConverter
import com.lorvotro.data.entity.converter.MarketingBannerConverter
import com.lorvotro.data.entity.converter.NativeAdListConverter
import com.lorvotro.data.entity.converter.RegionListConverter
import com.lorvotro.data.entity.dao.AdDao
import com.lorvotro.data.entity.dao.AdSerpDao
import com.lorvotro.data.entity.dao.AttributeDao
import com.lorvotro.data.entity.dao.AttributeOptionDao
import com.lorvotro.data.entity.dao.AttributeOptionRelationDao
import com.lorvotro.data.entity.dao.BrandInfoDao
import com.lorvotro.data.entity.dao.CategoryAttributeRelationDao
import com.lorvotro.data.entity.dao.CategoryBrandRelationDao
import com.lorvotro.data.entity.dao.CategoryDao
import com.lorvotro.data.entity.dao.CityDao
import com.lorvotro.data.entity.dao.ComplaintDao
import com.lorvotro.data.entity.dao.DistrictDao
import com.lorvotro.data.entity.dao.ExcludedAttributeRelationDao
import com.lorvotro.data.entity.dao.FavoriteAdDao
import com.lorvotro.data.entity.dao.FeedbackDao
import com.lorvotro.data.entity.dao.HomeDao
import com.lorvotro.data.entity.dao.NotificationDao
import com.lorvotro.data.entity.dao.OptionSourceAttributeDao
import com.lorvotro.data.entity.dao.OptionSourceItemDao
import com.lorvotro.data.entity.dao.OwnCityDao
import com.lorvotro.data.entity.dao.PlaceHolderDao
import com.lorvotro.data.entity.dao.PostAdDraftDao
import com.lorvotro.data.entity.dao.ProvinceDao
import com.lorvotro.data.entity.dao.SearchHistoryDao
import com.lorvotro.data.entity.dao.SelectedLocationDao
import com.lorvotro.data.entity.dao.SortOptionDao
import com.lorvotro.data.entity.dao.SortOptionRelationDao
import com.lorvotro.data.entity.dao.TopFilterAttributeRelationDao
import com.lorvotro.data.entity.dao.TopFilterDao
import com.lorvotro.data.entity.dao.UserDao
import com.lorvotro.data.entity.dao.VirtualAttributeDao
import com.lorvotro.data.entity.model.local.AdDetailsCallCountEntity
import com.lorvotro.data.entity.model.local.AdEntity
import com.lorvotro.data.entity.model.local.AdSerpEntity
import com.lorvotro.data.entity.model.local.AttributeEntity
import com.lorvotro.data.entity.model.local.AttributeOptionEntity
import com.lorvotro.data.entity.model.local.AttributeOptionRelationEntity
import com.lorvotro.data.entity.model.local.BrandInfoEntity
import com.lorvotro.data.entity.model.local.CategoryAttributeRelationEntity
import com.lorvotro.data.entity.model.local.CategoryBrandRelationEntity
import com.lorvotro.data.entity.model.local.CategoryEntity
import com.lorvotro.data.entity.model.local.ChatEntity
import com.lorvotro.data.entity.model.local.ChatUnreadEntity
import com.lorvotro.data.entity.model.local.CityEntity
import com.lorvotro.data.entity.model.local.ComplaintEntity
import com.lorvotro.data.entity.model.local.DistrictEntity
import com.lorvotro.data.entity.model.local.ExcludedAttributeRelationEntity
import com.lorvotro.data.entity.model.local.FavoriteEntity
import com.lorvotro.data.entity.model.local.FeedbackEntity
import com.lorvotro.data.entity.model.local.HomeEntity
import com.lorvotro.data.entity.model.local.NotificationEntity
import com.lorvotro.data.entity.model.local.OptionSourceAttributeEntity
import com.lorvotro.data.entity.model.local.OptionSourceItemEntity
import com.lorvotro.data.entity.model.local.OwnCityEntity
import com.lorvotro.data.entity.model.local.PlaceHolderEntity
import com.lorvotro.data.entity.model.local.PostAdDraftEntity
import com.lorvotro.data.entity.model.local.ProvinceEntity
import com.lorvotro.data.entity.model.local.RecentSearchEntity
import com.lorvotro.data.entity.model.local.SelectedLocationEntity
import com.lorvotro.data.entity.model.local.SortOptionEntity
import com.lorvotro.data.entity.model.local.SortOptionRelationEntity
import com.lorvotro.data.entity.model.local.TopFilterAttributeRelationEntity
import com.lorvotro.data.entity.model.local.TopFilterEntity
import com.lorvotro.data.entity.model.local.UserEntity
import com.lorvotro.data.entity.model.local.VirtualAttributeEntity

/**
 * Every class in the entities array becomes a table, and Room hashes the combined schema. If a
 * column or entity changes without raising version, opening an existing on-device database fails
 * its integrity check. Raising it from 28 needs a migration path for 28, or a destructive
 * fallback, when the database is built. Because exportSchema is false, no schema JSON is written
 * at build time, so Room's auto-migrations cannot be generated from past versions.
 */
@Database(
    entities = [AttributeEntity::class, AttributeOptionEntity::class, AttributeOptionRelationEntity::class,
        CategoryAttributeRelationEntity::class, CategoryBrandRelationEntity::class,
        CategoryEntity::class, BrandInfoEntity::class, CityEntity::class, OwnCityEntity::class,
        ComplaintEntity::class, DistrictEntity::class, HomeEntity::class,
        ExcludedAttributeRelationEntity::class, FeedbackEntity::class, PlaceHolderEntity::class,
        ProvinceEntity::class, SortOptionEntity::class, FavoriteEntity::class,
        SortOptionRelationEntity::class, SelectedLocationEntity::class, AdEntity::class,
        UserEntity::class, AdSerpEntity::class, NotificationEntity::class,
        RecentSearchEntity::class, TopFilterEntity::class, TopFilterAttributeRelationEntity::class,
        PostAdDraftEntity::class, ChatUnreadEntity::class, ChatEntity::class,
        AdDetailsCallCountEntity::class, OptionSourceAttributeEntity::class,
        VirtualAttributeEntity::class, OptionSourceItemEntity::class],
    version = 28,
    exportSchema = false,
)
/**
 * Declared on the database, these converters are visible to every entity, DAO and query. Room
 * chooses one by matching the exact Kotlin field type to a converter's parameter or return type,
 * so two converters for the same type pair would clash at compile time. Room creates each class
 * through its no-argument constructor. Most of them turn an object into a JSON string column and
 * back.
 */
@TypeConverters(
    CategoryListConverter::class,
    MarketingBannerConverter::class,
    AdListConverter::class,
    HorizontalAdsConverter::class,
    ChatConverter::class,
    HomeTabsConverter::class,
    NativeAdListConverter::class,
    CityListConverter::class,
    RegionListConverter::class,
    GeneralConverter::class
)
/**
 * Room's processor writes the implementation of this abstract class, including the table creation
 * SQL and the body of each DAO getter. The class stays abstract and is never subclassed by hand.
 * Adding an entity means listing it above, adding a getter here when it needs queries, and raising
 * the version.
 */
abstract class LorvotroDatabase : RoomDatabase() {
    /**
     * Each getter returns Room's generated implementation of that DAO interface, bound to this
     * database. DAOs should come from here rather than be built directly.
     */
    abstract fun attributeDao(): AttributeDao
    abstract fun attributeOptionDao(): AttributeOptionDao
    abstract fun attributeOptionRelationDao(): AttributeOptionRelationDao
    abstract fun optionSourceAttributeDao(): OptionSourceAttributeDao
    abstract fun categoryAttributeRelationDao(): CategoryAttributeRelationDao
    abstract fun categoryBrandRelationDao(): CategoryBrandRelationDao
    abstract fun categoryDao(): CategoryDao
    abstract fun brandInfoDao(): BrandInfoDao
    abstract fun cityDao(): CityDao
    abstract fun ownCityDao(): OwnCityDao
    abstract fun complaintDao(): ComplaintDao
    abstract fun districtDao(): DistrictDao
    abstract fun homeDao(): HomeDao
    abstract fun excludedAttributeRelationDao(): ExcludedAttributeRelationDao
    abstract fun feedbackDao(): FeedbackDao
    abstract fun placeHolderDao(): PlaceHolderDao
    abstract fun provinceDao(): ProvinceDao
    abstract fun sortOptionDao(): SortOptionDao
    abstract fun favoriteAdDao(): FavoriteAdDao
    abstract fun sortOptionRelationDao(): SortOptionRelationDao
    abstract fun selectedLocationDao(): SelectedLocationDao
    abstract fun adDao(): AdDao
    abstract fun userDao(): UserDao
    abstract fun adSerpDao(): AdSerpDao
    abstract fun notificationDao(): NotificationDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun topFilterDao(): TopFilterDao
    abstract fun topFilterAttributeRelationDao(): TopFilterAttributeRelationDao
    abstract fun postAdDraftDao(): PostAdDraftDao
    abstract fun chatUnreadDao(): ChatUnreadDao
    abstract fun chatDao(): ChatDao
    abstract fun adDetailsCallCountDao(): AdDetailsCallCountDao
    abstract fun virtualAttributeDao(): VirtualAttributeDao
    abstract fun optionSourceItemDao(): OptionSourceItemDao
}
