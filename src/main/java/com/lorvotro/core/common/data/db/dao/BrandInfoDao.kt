/*
 * Write-only Room access to the brand table: clear it, insert with REPLACE, or swap all rows in
 * one transaction so readers never see it half-filled.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.lorvotro.core.common.data.db.entity.BrandInfoEntity

@Dao
interface BrandInfoDao {

    @Query("DELETE FROM brand")
    fun removeAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(brands: List<BrandInfoEntity>)

    @Transaction
    fun refresh(brands: List<BrandInfoEntity>) {
        removeAll()
        insert(brands)
    }
}
