/*
 * Supplies the Room database and its data access objects to Dagger. The database provider builds
 * one instance per singleton-scoped component and needs an Application binding from that
 * component. Every other provider takes that instance as its parameter and returns the result of
 * one accessor on it, so Dagger always resolves the database before any DAO. No DAO provider is
 * scoped, so each injection repeats the accessor call instead of reusing a stored reference.
 * Bindings are keyed only by return type, so each DAO type may have exactly one provider here.
 */
package com.lorvotro.data.entity

import android.app.Application
import androidx.room.Room
import com.microsoft.clarity.v5.c
import com.microsoft.clarity.x5.d
import com.microsoft.clarity.x5.t
import com.microsoft.clarity.x5.w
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
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger calls these provider functions from generated code, so nothing in the sources calls them
 * directly; the suppression stops the IDE from flagging each one as unused.
 */
@Suppress("unused")
@Module
object EntityModule {

    /**
     * Singleton, so every DAO below comes from one Room instance. createFromAsset copies the
     * packaged "lorvotro_db" asset only when no database file exists yet. The migrations spread
     * from c.a then upgrade older schemas, including a copied asset that is behind the current
     * version. Without a migration path covering an installed version, opening the database fails
     * at first access instead of at build().
     */
    @Singleton
    @Provides
    fun database(
        application: Application
    ): LorvotroDatabase =
        Room.databaseBuilder(
            application.applicationContext, LorvotroDatabase::class.java, "lorvotro_db"
        ).createFromAsset("lorvotro_db")
            .addMigrations(*c.a)
            .build()

    /**
     * Unscoped, so Dagger calls this again for every injection point. Each call must stay cheap
     * and must return an object backed by the same singleton database, whose lifetime decides how
     * long the DAO stays usable.
     */
    @Provides
    fun sortOptionDao(
        database: LorvotroDatabase
    ): SortOptionDao = database.sortOptionDao()

    @Provides
    fun sortOptionRelationDao(
        database: LorvotroDatabase
    ): SortOptionRelationDao = database.sortOptionRelationDao()

    @Provides
    fun attributeDao(
        database: LorvotroDatabase
    ): AttributeDao = database.attributeDao()

    @Provides
    fun attributeOptionDao(
        database: LorvotroDatabase
    ): AttributeOptionDao = database.attributeOptionDao()

    @Provides
    fun attributeOptionRelationDao(
        database: LorvotroDatabase
    ): AttributeOptionRelationDao = database.attributeOptionRelationDao()

    @Provides
    fun ownCityDao(
        database: LorvotroDatabase
    ): OwnCityDao = database.ownCityDao()

    @Provides
    fun cityDao(
        database: LorvotroDatabase
    ): CityDao = database.cityDao()

    @Provides
    fun selectedLocationDao(
        database: LorvotroDatabase
    ): SelectedLocationDao = database.selectedLocationDao()

    @Provides
    fun districtDao(
        database: LorvotroDatabase
    ): DistrictDao = database.districtDao()

    @Provides
    fun provinceDao(
        database: LorvotroDatabase
    ): ProvinceDao = database.provinceDao()

    @Provides
    fun categoryDao(
        database: LorvotroDatabase
    ): CategoryDao = database.categoryDao()

    @Provides
    fun categoryAttributeRelationDao(
        database: LorvotroDatabase
    ): CategoryAttributeRelationDao = database.categoryAttributeRelationDao()

    @Provides
    fun categoryBrandRelationDao(
        database: LorvotroDatabase
    ): CategoryBrandRelationDao = database.categoryBrandRelationDao()

    /**
     * Dagger matches bindings by return type, not by method name, so this serves every
     * BrandInfoDao request even though it is called brandDao; a second provider returning
     * BrandInfoDao would be a duplicate-binding error at compile time.
     */
    @Provides
    fun brandDao(
        database: LorvotroDatabase
    ): BrandInfoDao = database.brandInfoDao()

    @Provides
    fun excludedAttributeRelationDao(
        database: LorvotroDatabase
    ): ExcludedAttributeRelationDao = database.excludedAttributeRelationDao()

    @Provides
    fun postAdDraftDao(
        database: LorvotroDatabase
    ): PostAdDraftDao = database.postAdDraftDao()

    @Provides
    fun searchHistoryDao(
        database: LorvotroDatabase
    ): SearchHistoryDao = database.searchHistoryDao()

    @Provides
    fun placeHolderDao(
        database: LorvotroDatabase
    ): PlaceHolderDao = database.placeHolderDao()

    @Provides
    fun topFilterDao(
        database: LorvotroDatabase
    ): TopFilterDao = database.topFilterDao()

    @Provides
    fun topFilterAttributeRelationDao(
        database: LorvotroDatabase
    ): TopFilterAttributeRelationDao = database.topFilterAttributeRelationDao()

    @Provides
    fun notificationDao(
        database: LorvotroDatabase
    ): NotificationDao = database.notificationDao()

    @Provides
    fun adDao(
        database: LorvotroDatabase
    ): AdDao = database.adDao()

    @Provides
    fun favoriteAdDao(
        database: LorvotroDatabase
    ): FavoriteAdDao = database.favoriteAdDao()

    /**
     * Also keyed by its return type: injection sites ask for OptionSourceAttributeDao, and the
     * method name attributeVirtualOptionDao plays no part in resolution.
     */
    @Provides
    fun attributeVirtualOptionDao(
        database: LorvotroDatabase
    ): OptionSourceAttributeDao = database.optionSourceAttributeDao()

    @Provides
    fun optionSourceItemDao(
        database: LorvotroDatabase
    ): OptionSourceItemDao = database.optionSourceItemDao()


    @Provides
    fun virtualAttributesDao(
        database: LorvotroDatabase
    ): VirtualAttributeDao = database.virtualAttributeDao()


    /**
     * The binding key here is the type d, so consumers must inject d itself; renaming this method
     * changes nothing, but changing its return type reroutes every consumer of it.
     */
    @Provides
    fun adDetailsCallCountDao(
        database: LorvotroDatabase
    ): d = database.adDetailsCallCountDao()

    @Provides
    fun complaintDao(
        database: LorvotroDatabase
    ): ComplaintDao = database.complaintDao()

    /**
     * Bound under type t; as with d, consumers see only that type, not the method name.
     */
    @Provides
    fun chatDao(
        database: LorvotroDatabase
    ): t = database.chatDao()

    /**
     * Bound under type w, a separate key from the t binding above, so each needs its own provider.
     */
    @Provides
    fun chatUnreadDao(
        database: LorvotroDatabase
    ): w = database.chatUnreadDao()

    @Provides
    fun adSerpDao(
        database: LorvotroDatabase
    ): AdSerpDao = database.adSerpDao()

    @Provides
    fun userDao(
        database: LorvotroDatabase
    ): UserDao = database.userDao()

    @Provides
    fun homeDao(
        database: LorvotroDatabase
    ): HomeDao = database.homeDao()

    /**
     * A new DAO needs both an accessor on LorvotroDatabase and a provider like this one; without
     * the provider, Dagger fails the build at any injection site that requests that DAO type.
     */
    @Provides
    fun feedbackDao(
        database: LorvotroDatabase
    ): FeedbackDao = database.feedbackDao()
}
