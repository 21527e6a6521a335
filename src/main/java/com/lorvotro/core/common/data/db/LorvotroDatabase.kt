/*
 * Declares the app's Room database: the entity classes that become its tables, the schema version,
 * the converters used to store field types SQLite cannot hold directly, and one abstract getter
 * per DAO. Room supplies the concrete implementation at build time, and callers reach each group
 * of tables through these getters on an instance made by Room's database builder. The entity list
 * holds 37 classes and the class exposes 37 DAO getters, so adding a table means changing the
 * entity list and the version, plus a getter here if it needs its own DAO.
 */
package com.lorvotro.core.common.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db.dao2.AdDetailsCallCountDao
import app.db.dao2.ChatTransactionDao
import app.db.dao2.ChatUnreadDao
import com.lorvotro.core.common.data.db.converter.AdListConverter
import com.lorvotro.core.common.data.db.converter.CategoryListConverter
import com.lorvotro.core.common.data.db.converter.CityListConverter
import com.lorvotro.core.common.data.db.converter.HomeTabsConverter
import com.lorvotro.core.common.data.db.converter.HorizontalAdsConverter
import com.lorvotro.core.common.data.db.converter.LocationOnMapConverter
import com.lorvotro.core.common.data.db.converter.MarketingBannerConverter
import com.lorvotro.core.common.data.db.converter.NativeAdListConverter
import com.lorvotro.core.common.data.db.converter.RegionListConverter
import com.lorvotro.core.common.data.db.converter.ShopConsultantConverter
import com.lorvotro.core.common.data.db.dao.AdDao
import com.lorvotro.core.common.data.db.dao.AdSerpDao
import com.lorvotro.core.common.data.db.dao.AttributeDao
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao
import com.lorvotro.core.common.data.db.dao.AttributeOptionRelationDao
import com.lorvotro.core.common.data.db.dao.BrandInfoDao
import com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao
import com.lorvotro.core.common.data.db.dao.CategoryBrandRelationDao
import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.CityDao
import com.lorvotro.core.common.data.db.dao.ComplaintDao
import com.lorvotro.core.common.data.db.dao.DistrictDao
import com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao
import com.lorvotro.core.common.data.db.dao.FavoriteAdDao
import com.lorvotro.core.common.data.db.dao.FeedbackDao
import com.lorvotro.core.common.data.db.dao.FormGroupDao
import com.lorvotro.core.common.data.db.dao.HomeDao
import com.lorvotro.core.common.data.db.dao.NotificationDao
import com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao
import com.lorvotro.core.common.data.db.dao.OptionSourceItemDao
import com.lorvotro.core.common.data.db.dao.OwnCityDao
import com.lorvotro.core.common.data.db.dao.PlaceHolderDao
import com.lorvotro.core.common.data.db.dao.PostAdDraftDao
import com.lorvotro.core.common.data.db.dao.ProvinceDao
import com.lorvotro.core.common.data.db.dao.SearchHistoryDao
import com.lorvotro.core.common.data.db.dao.SelectedLocationDao
import com.lorvotro.core.common.data.db.dao.SortOptionDao
import com.lorvotro.core.common.data.db.dao.SortOptionRelationDao
import com.lorvotro.core.common.data.db.dao.StaticAttributeDao
import com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao
import com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao
import com.lorvotro.core.common.data.db.dao.TopFilterDao
import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.db.dao.VirtualAttributeDao
import com.lorvotro.core.common.data.db.entity.AdDetailsCallCountEntity
import com.lorvotro.core.common.data.db.entity.AdEntity
import com.lorvotro.core.common.data.db.entity.AdSerpEntity
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity
import com.lorvotro.core.common.data.db.entity.AttributeOptionRelationEntity
import com.lorvotro.core.common.data.db.entity.BrandInfoEntity
import com.lorvotro.core.common.data.db.entity.CategoryAttributeRelationEntity
import com.lorvotro.core.common.data.db.entity.CategoryBrandRelationEntity
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.core.common.data.db.entity.ChatUnreadEntity
import com.lorvotro.core.common.data.db.entity.CityEntity
import com.lorvotro.core.common.data.db.entity.ComplaintEntity
import com.lorvotro.core.common.data.db.entity.DistrictEntity
import com.lorvotro.core.common.data.db.entity.ExcludedAttributeRelationEntity
import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.core.common.data.db.entity.FeedbackEntity
import com.lorvotro.core.common.data.db.entity.FormGroupEntity
import com.lorvotro.core.common.data.db.entity.HomeEntity
import com.lorvotro.core.common.data.db.entity.NotificationEntity
import com.lorvotro.core.common.data.db.entity.OptionSourceAttributeEntity
import com.lorvotro.core.common.data.db.entity.OptionSourceItemEntity
import com.lorvotro.core.common.data.db.entity.OwnCityEntity
import com.lorvotro.core.common.data.db.entity.PlaceHolderEntity
import com.lorvotro.core.common.data.db.entity.PostAdDraftEntity
import com.lorvotro.core.common.data.db.entity.ProvinceEntity
import com.lorvotro.core.common.data.db.entity.RecentSearchEntity
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.core.common.data.db.entity.SortOptionEntity
import com.lorvotro.core.common.data.db.entity.SortOptionRelationEntity
import com.lorvotro.core.common.data.db.entity.StaticAttributeEntity
import com.lorvotro.core.common.data.db.entity.StaticAttributeOptionEntity
import com.lorvotro.core.common.data.db.entity.TopFilterAttributeRelationEntity
import com.lorvotro.core.common.data.db.entity.TopFilterEntity
import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.core.common.data.db.entity.VirtualAttributeEntity

/**
 * Every class in this list becomes a table, and Room checks each DAO query against these tables at
 * build time, so a query naming a table not listed here does not compile. Room records the version
 * in the database file on the device. Changing any entity without raising the version makes Room
 * reject the stored schema when the database is opened. Raising the version needs a migration or a
 * fallback configured where the database is built. With exportSchema off, no schema files are
 * written, so there is no schema history to test migrations against.
 */
@Database(
    entities = [
        AttributeEntity::class,
        StaticAttributeEntity::class,
        AttributeOptionEntity::class,
        StaticAttributeOptionEntity::class,
        AttributeOptionRelationEntity::class,
        CategoryAttributeRelationEntity::class,
        CategoryBrandRelationEntity::class,
        CategoryEntity::class,
        BrandInfoEntity::class,
        CityEntity::class,
        OwnCityEntity::class,
        ComplaintEntity::class,
        DistrictEntity::class,
        HomeEntity::class,
        ExcludedAttributeRelationEntity::class,
        FeedbackEntity::class,
        PlaceHolderEntity::class,
        ProvinceEntity::class,
        SortOptionEntity::class,
        FavoriteEntity::class,
        SortOptionRelationEntity::class,
        SelectedLocationEntity::class,
        AdEntity::class,
        UserEntity::class,
        AdSerpEntity::class,
        NotificationEntity::class,
        RecentSearchEntity::class,
        TopFilterEntity::class,
        TopFilterAttributeRelationEntity::class,
        ChatUnreadEntity::class,
        ChatEntity::class,
        AdDetailsCallCountEntity::class,
        OptionSourceAttributeEntity::class,
        VirtualAttributeEntity::class,
        OptionSourceItemEntity::class,
        FormGroupEntity::class,
        PostAdDraftEntity::class
    ],
    version = 29,
    exportSchema = false
)
/**
 * Because these converters are registered on the database, they apply to every entity and DAO
 * here, turning each non-primitive field type into a single column value and back again. Room
 * creates each converter itself unless the converter is marked as provided and passed to the
 * builder. Removing a converter whose type is still used by an entity field or a query parameter
 * makes the build fail.
 */
@TypeConverters(
    CategoryListConverter::class,
    MarketingBannerConverter::class,
    AdListConverter::class,
    HorizontalAdsConverter::class,
    ShopConsultantConverter::class,
    HomeTabsConverter::class,
    NativeAdListConverter::class,
    CityListConverter::class,
    RegionListConverter::class,
    LocationOnMapConverter::class
)
/**
 * Kept abstract because Room fills in the body of every getter below; code gets an instance
 * through Room's database builder rather than by constructing this class. The getters take no
 * arguments, and each returns the DAO for its tables.
 */
abstract class LorvotroDatabase : RoomDatabase() {
    abstract fun provinceDao(): ProvinceDao
    abstract fun cityDao(): CityDao
    abstract fun districtDao(): DistrictDao
    abstract fun adSerpDao(): AdSerpDao
    // AdDetailsCallCountDao, like ChatUnreadDao and ChatTransactionDao, comes from the app.db.dao2
    // package, yet it is bound to this database all the same, so its queries are checked against
    // the entity list above.
    abstract fun adDetailsCallCountDao(): AdDetailsCallCountDao
    abstract fun selectedLocationDao(): SelectedLocationDao
    abstract fun ownCityDao(): OwnCityDao
    abstract fun userDao(): UserDao
    abstract fun favoriteAdDao(): FavoriteAdDao
    abstract fun adDao(): AdDao
    abstract fun homeDao(): HomeDao
    abstract fun attributeDao(): AttributeDao
    abstract fun staticAttributeDao(): StaticAttributeDao
    abstract fun attributeOptionRelationDao(): AttributeOptionRelationDao
    abstract fun categoryAttributeRelationDao(): CategoryAttributeRelationDao
    abstract fun excludedAttributeRelationDao(): ExcludedAttributeRelationDao
    abstract fun topFilterAttributeRelationDao(): TopFilterAttributeRelationDao
    abstract fun attributeOptionDao(): AttributeOptionDao
    abstract fun staticAttributeOptionDao(): StaticAttributeOptionDao
    abstract fun categoryDao(): CategoryDao
    // The getter is named brandDao but returns BrandInfoDao, so callers reach that DAO by this
    // getter name.
    abstract fun brandDao(): BrandInfoDao
    abstract fun categoryBrandRelationDao(): CategoryBrandRelationDao
    abstract fun complaintDao(): ComplaintDao
    abstract fun feedbackDao(): FeedbackDao
    abstract fun placeHolderDao(): PlaceHolderDao
    abstract fun sortOptionDao(): SortOptionDao
    abstract fun sortOptionRelationDao(): SortOptionRelationDao
    abstract fun notificationDao(): NotificationDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun topFilterDao(): TopFilterDao
    abstract fun chatUnreadDao(): ChatUnreadDao
    // The getter chatDao returns ChatTransactionDao; as with brandDao, the getter name and the DAO
    // type differ.
    abstract fun chatDao(): ChatTransactionDao
    // attributeVirtualOptionDao returns OptionSourceAttributeDao, so callers that need that DAO
    // type must use this getter name.
    abstract fun attributeVirtualOptionDao(): OptionSourceAttributeDao
    abstract fun virtualAttributeDao(): VirtualAttributeDao
    abstract fun optionSourceItemDao(): OptionSourceItemDao
    abstract fun formGroupDao(): FormGroupDao
    // Adding a DAO means one more abstract getter here; Room generates its body, and the DAO may
    // only query tables whose entities appear in the list above.
    abstract fun postAdDraftDao(): PostAdDraftDao
}
