/*
 * Builds one Room database for the app and hands out each of its DAOs as a separate Dagger
 * binding. The database provider is component-scoped, so every DAO provider here gets the same
 * LorvotroDatabase instance, and with it the same file and migrations. The DAO providers carry no
 * scope and only forward to the database's accessor. That lets a class inject a single DAO without
 * depending on the whole database. Dagger keys each provider by its return type, so function names
 * need not match the accessors they call.
 */
package com.lorvotro.core.common.data.di

import android.app.Application
import androidx.room.Room
import app.db.helper.MigrationStatements
import com.lorvotro.core.common.data.db.LorvotroDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * As an object module, Dagger can call these providers without creating a module instance.
 */
@Module
object EntityModule {
    /**
     * Singleton scope keeps one database per component. Without it, each injection site would
     * build and open its own copy of the database file.
     */
    @Provides
    @Singleton
    fun database(application: Application): LorvotroDatabase {
        // On first open the file is copied from the lorvotro_db asset, and an existing file is
        // kept and only migrated. A version jump with no matching migration makes Room throw on
        // open, since no destructive fallback is set.
        return Room.databaseBuilder(
            application.applicationContext,
            LorvotroDatabase::class.java,
            "lorvotro_db"
        ).createFromAsset("lorvotro_db")
            .addMigrations(*MigrationStatements.migrations).build()
    }

    /**
     * Unscoped, so Dagger calls the accessor on the shared database at every injection instead of
     * caching the DAO itself.
     */
    @Provides
    fun ownCityDao(db: LorvotroDatabase) = db.ownCityDao()

    @Provides
    fun selectedLocationDao(db: LorvotroDatabase) = db.selectedLocationDao()

    @Provides
    fun userDao(db: LorvotroDatabase) = db.userDao()

    @Provides
    fun chatDao(db: LorvotroDatabase) = db.chatDao()

    @Provides
    fun chatUnreadDao(db: LorvotroDatabase) = db.chatUnreadDao()

    /**
     * Bound by its return type, so the name draftDao need not match postAdDraftDao.
     */
    @Provides
    fun draftDao(db: LorvotroDatabase) = db.postAdDraftDao()

    @Provides
    fun attributeDao(db: LorvotroDatabase) = db.attributeDao()

    @Provides
    fun attributeOptionDao(db: LorvotroDatabase) = db.attributeOptionDao()

    @Provides
    fun attributeOptionRelationDao(db: LorvotroDatabase) = db.attributeOptionRelationDao()

    @Provides
    fun attributeVirtualOptionDao(db: LorvotroDatabase) = db.attributeVirtualOptionDao()

    /**
     * Two providers returning the same DAO type would be a duplicate-binding error in Dagger, so
     * each accessor appears only once.
     */
    @Provides
    fun cityDao(db: LorvotroDatabase) = db.cityDao()

    @Provides
    fun provinceDao(db: LorvotroDatabase) = db.provinceDao()

    @Provides
    fun districtDao(db: LorvotroDatabase) = db.districtDao()

    @Provides
    fun categoryDao(db: LorvotroDatabase) = db.categoryDao()

    @Provides
    fun categoryAttributeRelationDao(db: LorvotroDatabase) = db.categoryAttributeRelationDao()

    @Provides
    fun brandDao(db: LorvotroDatabase) = db.brandDao()

    @Provides
    fun categoryBrandRelationDao(db: LorvotroDatabase) = db.categoryBrandRelationDao()

    @Provides
    fun adDao(db: LorvotroDatabase) = db.adDao()

    @Provides
    fun adSerpDao(db: LorvotroDatabase) = db.adSerpDao()

    @Provides
    fun adDetailsCallCountDao(db: LorvotroDatabase) = db.adDetailsCallCountDao()

    @Provides
    fun staticAttributeOptionDao(db: LorvotroDatabase) = db.staticAttributeOptionDao()

    @Provides
    fun staticAttributeDao(db: LorvotroDatabase) = db.staticAttributeDao()

    @Provides
    fun homeDao(db: LorvotroDatabase) = db.homeDao()

    @Provides
    fun formGroupDao(db: LorvotroDatabase) = db.formGroupDao()

    /**
     * The function name is plural and the accessor singular; only the return type matters for
     * injection.
     */
    @Provides
    fun virtualAttributesDao(db: LorvotroDatabase) = db.virtualAttributeDao()

    @Provides
    fun optionSourceItemDao(db: LorvotroDatabase) = db.optionSourceItemDao()

    @Provides
    fun searchHistoryDao(db: LorvotroDatabase) = db.searchHistoryDao()

    @Provides
    fun favoriteAdDao(db: LorvotroDatabase) = db.favoriteAdDao()

    @Provides
    fun feedbackDao(db: LorvotroDatabase) = db.feedbackDao()

    @Provides
    fun notificationDao(db: LorvotroDatabase) = db.notificationDao()

    @Provides
    fun placeHolderDao(db: LorvotroDatabase) = db.placeHolderDao()

    @Provides
    fun topFilterDao(db: LorvotroDatabase) = db.topFilterDao()

    @Provides
    fun sortOptionDao(db: LorvotroDatabase) = db.sortOptionDao()

    @Provides
    fun topFilterAttributeRelationDao(db: LorvotroDatabase) = db.topFilterAttributeRelationDao()

    @Provides
    fun excludedAttributeRelationDao(db: LorvotroDatabase) = db.excludedAttributeRelationDao()

    @Provides
    fun sortOptionRelationDao(db: LorvotroDatabase) = db.sortOptionRelationDao()

    @Provides
    fun complaintDao(db: LorvotroDatabase) = db.complaintDao()
}
