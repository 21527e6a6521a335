/*
 * Declares location lookups: Flow-based province, city and district lists, text search, and
 * coordinate or id lookups. It also declares synchronous getProvince and getCity returning
 * nullable results, and Boolean flags for two shown prompts.
 */
package com.lorvotro.core.common.domain.repository

import app.location.model.City
import app.location.model.District
import app.location.model.FileInfo
import app.location.model.Province
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    fun getProvinces(): Flow<List<Province>>
    fun getCities(provinceId: Long): Flow<List<City>>
    fun getDistricts(cityId: Long): Flow<List<District>>

    /**
     * parentId is nullable while the three level bounds are required Ints.
     */
    fun searchLocations(
        searchText: String,
        parentId: Long?,
        parentLevel: Int,
        startLevel: Int,
        endLevel: Int
    ): Flow<List<FileInfo>>

    fun getLocationRequestShown(): Boolean
    fun setLocationRequestShown()

    fun hasChangeLocationDialogShown(): Boolean
    fun setHasChangeLocationDialogShown(alreadyShown: Boolean)

    fun getLocationByCoords(lat: Double, longitude: Double): Flow<FileInfo?>
    fun getLocationById(locationId: Long, locationType: Int): Flow<FileInfo?>

    fun getProvince(provinceId: Long): Province?
    fun getCity(cityId: Long): City?
}
