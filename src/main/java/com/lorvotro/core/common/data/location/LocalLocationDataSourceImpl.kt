package com.lorvotro.core.common.data.location

import com.lorvotro.core.common.data.db.dao.CityDao
import com.lorvotro.core.common.data.db.dao.DistrictDao
import com.lorvotro.core.common.data.db.dao.ProvinceDao
import javax.inject.Inject

/**
 * Only exposes the province, city and district DAOs as public properties.
 */
class LocalLocationDataSourceImpl @Inject constructor(
    val provinceDao: ProvinceDao,
    val cityDao: CityDao,
    val districtDao: DistrictDao
) : LocationDataSource
