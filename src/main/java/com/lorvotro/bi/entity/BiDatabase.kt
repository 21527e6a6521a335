/*
 * Declares the Room database that holds analytics data, sessions and queued events, with
 * converters for the meta and data event fields; Room generates the three DAO accessors.
 */
package com.lorvotro.bi.entity

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lorvotro.bi.entity.converter.DataEventConverter
import com.lorvotro.bi.entity.converter.MetaEventConverter
import com.lorvotro.bi.entity.dao.BiDataDao
import com.lorvotro.bi.entity.dao.BiEventDao
import com.lorvotro.bi.entity.dao.SessionDao
import com.lorvotro.bi.entity.model.BiDataEntity
import com.lorvotro.bi.entity.model.BiEventEntity
import com.lorvotro.bi.entity.model.BiSessionEntity

/**
 * Part of the schema contract; entity changes need a new value here.
 */
private const val BI_DB_VERSION = 2

@Database(
    entities = [BiDataEntity::class, BiSessionEntity::class, BiEventEntity::class],
    version = BI_DB_VERSION,
    exportSchema = false
)
@TypeConverters(MetaEventConverter::class, DataEventConverter::class)
abstract class BiDatabase : RoomDatabase() {
    abstract fun biDataDao(): BiDataDao
    abstract fun sessionDao(): SessionDao
    abstract fun biEventDao(): BiEventDao
}
