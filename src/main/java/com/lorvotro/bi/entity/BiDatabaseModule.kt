/*
 * Dagger module that builds one database per graph from the application context and hands out its
 * three DAOs.
 */
package com.lorvotro.bi.entity

import android.app.Application
import androidx.room.Room
import com.lorvotro.bi.entity.dao.BiDataDao
import com.lorvotro.bi.entity.dao.BiEventDao
import com.lorvotro.bi.entity.dao.SessionDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Suppress("unused")
@Module
object BiDatabaseModule {

    private const val BI_DB_NAME = "bi_analytics_db"

    @Provides
    @Singleton
    fun provideDatabase(application: Application): BiDatabase {
        // A version change without a matching migration drops and recreates the tables, losing
        // queued events.
        return Room.databaseBuilder(
            application.applicationContext,
            BiDatabase::class.java,
            BI_DB_NAME
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * Unscoped, but each call reads from the single database instance.
     */
    @Provides
    fun provideSessionDao(database: BiDatabase): SessionDao {
        return database.sessionDao()
    }

    @Provides
    fun provideBiDataDao(database: BiDatabase): BiDataDao {
        return database.biDataDao()
    }

    @Provides
    fun provideBiEventDao(database: BiDatabase): BiEventDao {
        return database.biEventDao()
    }
}
