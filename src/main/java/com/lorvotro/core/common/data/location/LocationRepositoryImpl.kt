/*
 * Serves location data by combining a local data source, a remote store and a preferences store.
 * Single lookups and lists read local records and turn each GeoItem into a domain model through
 * toLocation. Coordinate lookup and search ask the remote store where needed and run on
 * Dispatchers.IO. The preference methods forward directly to PreferencesStore.
 */
package com.lorvotro.core.common.data.location

import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.core.common.domain.repository.LocationRepository
import geo.GeoItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.location.model.City
import app.location.model.District
import app.location.model.FileInfo
import app.location.model.Province

class LocationRepositoryImpl @Inject constructor(
    private val localLocationDataSource: LocationDataSource,
    private val remoteLocationDataSource: LocationStore,
    private val preferencesHelper: PreferencesStore
) : LocationRepository {

    // Location types: 0 = province, 1 = city, 2 = district; parents are resolved recursively.
    fun resolveLocation(locationType: Int, locationId: Long): FileInfo? {
        // Any type outside 0..2 leaves data null, so the whole method returns null.
        val data: GeoItem? = when (locationType) {
            0 -> localLocationDataSource.getProvince(locationId)
            1 -> localLocationDataSource.getCity(locationId)
            2 -> localLocationDataSource.getDistrict(locationId)
            else -> null
        }
        // Recursion is at most two levels deep. For type 2, the district's parent id is resolved
        // as a city, and that city's parent id is resolved as a province, which gets a null
        // parent.
        val parent: FileInfo? = when (locationType) {
            1 -> data?.getParentId()?.let { resolveLocation(0, it) }
            2 -> data?.getParentId()?.let { resolveLocation(1, it) }
            else -> null
        }
        // Returns null when no record exists for the id. If only the parent lookup fails, the item
        // is still converted, with a null parent.
        return data?.toLocation(parent)
    }

    /**
     * Unlike resolveLocation, every mapper here passes a null parent. The unchecked `as` cast
     * throws ClassCastException if toLocation returns a different subtype.
     */
    override fun getProvinces(): Flow<List<Province>> =
        localLocationDataSource.getProvinces().map { it.map { dto -> dto.toLocation(null) as Province } }

    override fun getCity(cityId: Long): City? =
        localLocationDataSource.getCity(cityId)?.toLocation(null) as City?

    override fun getProvince(provinceId: Long): Province? =
        localLocationDataSource.getProvince(provinceId)?.toLocation(null) as Province?

    override fun getCities(provinceId: Long): Flow<List<City>> =
        localLocationDataSource.getCities(provinceId).map { it.map { dto -> dto.toLocation(null) as City } }

    override fun getDistricts(cityId: Long): Flow<List<District>> =
        localLocationDataSource.getDistricts(cityId)
            .map { it.map { districtDto -> districtDto.toLocation(null) as District } }

    override fun getLocationByCoords(
        lat: Double,
        long: Double
    ): Flow<FileInfo?> =
        flow {
            // Only the first remote match is used. An empty result makes getOrNull(0) return null,
            // and the flow emits null.
            val locationDO = remoteLocationDataSource.getLocationByCoords(lat, long).getOrNull(0)
            // The remote match is re-read through the local source before conversion. The result
            // is null if the local lookup finds nothing.
            emit(locationDO?.let { localLocationDataSource.getLocation(it) }?.toLocation(null))
        }.flowOn(Dispatchers.IO)

    override fun searchLocations(
        searchText: String,
        parentId: Long?,
        parentLevel: Int,
        startLevel: Int,
        endLevel: Int
    ): Flow<List<FileInfo>> =
        flow {
            val locationList = mutableListOf<FileInfo>()

            (startLevel..endLevel).forEach {
                // The same parentId and parentLevel go to every level, but level 0 ignores them.
                val locations =
                    searchLocationsByLevel(
                        it,
                        searchText,
                        parentId,
                        parentLevel
                    ).map { dto -> dto.toLocation(null) }
                locationList.addAll(locations)
                // The list grows and a copy of it is emitted after each level, so collectors see
                // cumulative results. For example, levels 1..3 give three emissions: cities, then
                // cities plus districts, then all three.
                emit(locationList.toList())
            }
        }.flowOn(Dispatchers.IO)

    // Levels 0-2 are searched in the local database, level 3 through the remote district suggestions.
    private suspend fun searchLocationsByLevel(
        level: Int,
        searchText: String,
        parentId: Long?,
        parentLevel: Int
    ): List<GeoItem> =
        when (level) {
            0 -> localLocationDataSource.searchProvinces(searchText)
            1 -> localLocationDataSource.searchCities(searchText, parentId)
            2 -> localLocationDataSource.searchDistricts(searchText, parentId, parentLevel)
            // parentLevel is not forwarded to the remote suggestion call.
            3 -> remoteLocationDataSource.districtSuggestion(searchText, parentId)
            else -> emptyList()
        }

    override fun setLocationRequestShown() {
        preferencesHelper.setLocationRequestedAlreadyShown()
    }

    override fun getLocationRequestShown(): Boolean {
        return preferencesHelper.getLocationRequestedAlreadyShown()
    }

    override fun setHasChangeLocationDialogShown(value: Boolean) {
        preferencesHelper.setHasChangeLocationDialogShown(value)
    }

    override fun hasChangeLocationDialogShown(): Boolean {
        return preferencesHelper.hasChangeLocationDialogShown()
    }

    /**
     * Parameters arrive as (id, type) and are swapped into resolveLocation's (type, id) order
     * below.
     */
    override fun getLocationById(locationId: Long, locationType: Int): Flow<FileInfo?> {
        return flow {
            // The full parent chain is resolved only when the flow is collected, on the IO
            // dispatcher.
            val location = resolveLocation(locationType, locationId)
            emit(location)
        }.flowOn(Dispatchers.IO)
    }
}
