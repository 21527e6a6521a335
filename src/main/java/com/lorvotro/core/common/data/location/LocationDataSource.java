package com.lorvotro.core.common.data.location;

import geo.CityData;
import geo.DistrictData;
import geo.GeoItem;
import geo.GeoResponse;
import geo.ProvinceData;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The local (database) location source; case 1 of LocationDataFactory casts its first provider to it.
 */
public interface LocationDataSource {
  ProvinceData getProvince(long provinceId);

  CityData getCity(long cityId);

  DistrictData getDistrict(long districtId);

  Flow<List<ProvinceData>> getProvinces();

  Flow<List<CityData>> getCities(long provinceId);

  Flow<List<DistrictData>> getDistricts(long cityId);

  /** The most precise stored level the response names: district, else city, else province. */
  GeoItem getLocation(GeoResponse response);

  List<ProvinceData> searchProvinces(String searchText);

  List<CityData> searchCities(String searchText, Long provinceId);

  List<DistrictData> searchDistricts(String searchText, Long parentId, int parentLevel);
}
