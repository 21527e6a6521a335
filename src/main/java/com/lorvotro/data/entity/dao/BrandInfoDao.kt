/*
 * Inserts BrandInfoEntity rows and replaces any row that has the same key; CategoryDao.selectBrand
 * reads such rows by category id.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.lorvotro.data.entity.model.local.BrandInfoEntity

@Dao
interface BrandInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(brands: List<BrandInfoEntity>)

}
