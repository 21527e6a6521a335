/*
 * Answers location queries from the local database. Single lookups and searches run synchronously
 * and return data models, while the list getters return Flows that remap each emitted entity list.
 * getLocation chains the single lookups to resolve a geo response to its most specific level that
 * has a stored row. The three search methods all build the same pair of name patterns from the
 * search text.
 */
package com.lorvotro.core.common.data.location

import com.lorvotro.core.common.data.db.dao.CityDao
import com.lorvotro.core.common.data.db.dao.DistrictDao
import com.lorvotro.core.common.data.db.dao.ProvinceDao
import geo.CityData
import geo.DistrictData
import geo.GeoItem
import geo.GeoResponse
import geo.ProvinceData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads provinces, cities and districts from their DAOs and maps the rows to their data models.
 */
class LocalLocationDataSourceImpl @Inject constructor(
    val provinceDao: ProvinceDao,
    val cityDao: CityDao,
    val districtDao: DistrictDao
) : LocationDataSource {

    /**
     * Returns null when the DAO finds no row, and mapping runs only on a found entity; the city
     * and district lookups below work the same way.
     */
    override fun getProvince(provinceId: Long): ProvinceData? = provinceDao.selectSync(provinceId)?.mapToData()

    override fun getCity(cityId: Long): CityData? = cityDao.selectSync(cityId)?.mapToData()

    override fun getDistrict(districtId: Long): DistrictData? = districtDao.selectSync(districtId)?.mapToData()

    /**
     * Each list the DAO flow emits is mapped as a whole, so this flow emits once for every DAO
     * emission.
     */
    override fun getProvinces(): Flow<List<ProvinceData>> =
        provinceDao.selectAllFlow().map { it.map { entity -> entity.mapToData() } }

    override fun getCities(provinceId: Long): Flow<List<CityData>> =
        cityDao.selectAllFlow(provinceId).map { it.map { entity -> entity.mapToData() } }

    override fun getDistricts(cityId: Long): Flow<List<DistrictData>> =
        districtDao.selectAllFlow(cityId).map { it.map { entity -> entity.mapToData() } }

    /**
     * Tries district, then city, then province, and skips a level when its id is null or its
     * lookup finds no row. For example, district 7 with no row and city 3 with a row yields city
     * 3's data.
     */
    override fun getLocation(response: GeoResponse): GeoItem? =
        response.district?.let { getDistrict(it) }
            ?: response.city?.let { getCity(it) }
            ?: response.province?.let { getProvince(it) }

    // "$q%" matches names starting with the text, "% $q%" a later word starting with it.
    override fun searchProvinces(searchText: String): List<ProvinceData> =
        provinceDao.selectByNameSync("$searchText%", "% $searchText%").orEmpty().map { it.mapToData() }

    // Without a province every city is searched.
    override fun searchCities(searchText: String, provinceId: Long?): List<CityData> =
        (if (provinceId == null) cityDao.selectByNameSync("$searchText%", "% $searchText%")
        else cityDao.selectByNameAndIdSync("$searchText%", "% $searchText%", provinceId))
            .map { it.mapToData() }

    // parentLevel 0 narrows to a province, 1 to a city; otherwise, or without a parent, all districts are searched.
    override fun searchDistricts(searchText: String, parentId: Long?, parentLevel: Int): List<DistrictData> =
        when {
            parentId == null -> districtDao.selectByNameSync("$searchText%", "% $searchText%")
            // At level 0 parentId goes to selectByNameAndIdSync as a province id; at level 1
            // selectByCityId receives the id before the two patterns.
            parentLevel == 0 -> districtDao.selectByNameAndIdSync("$searchText%", "% $searchText%", parentId)
            parentLevel == 1 -> districtDao.selectByCityId(parentId, "$searchText%", "% $searchText%")
            else -> districtDao.selectByNameSync("$searchText%", "% $searchText%")
        }.map { it.mapToData() }
}
