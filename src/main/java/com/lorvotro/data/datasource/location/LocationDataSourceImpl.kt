package com.lorvotro.data.datasource.location

import com.lorvotro.core.common.data.db.dao.CityDao
import com.lorvotro.core.common.data.db.dao.DistrictDao
import com.lorvotro.core.common.data.db.dao.ProvinceDao
import com.lorvotro.core.common.data.db.dao.SelectedLocationDao
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.network.LocationDataService
import com.lorvotro.domain.entity.SelectedLocationType
import io.reactivex.Completable
import io.reactivex.Flowable
import org.osmdroid.tileprovider.modules.d
import javax.inject.Inject

class LocationDataSourceImpl @Inject constructor(

    val provinceDao: ProvinceDao,

    val cityDao: CityDao,

    val districtDao: DistrictDao,

    val preferencesHelper: PreferencesStore,

    val selectedLocationDao: SelectedLocationDao,

    val api: LocationDataService

) : LocalLocationDataSource {

    /**
     * Only DELIVERY's ordinal gets the delivery mapping, which also receives this; null or any
     * other type goes to select unchanged and uses the generic mapping.
     */
    override fun getSelectedLocation(locationType: Int?): Flowable<SelectedLocationEntity> {
        if (locationType != null && locationType == SelectedLocationType.DELIVERY.ordinal) {
            return selectedLocationDao.select(locationType)
                .map(SmartLocationDataSourceGetDeliveryLocationByType(this))
        }
        return selectedLocationDao.select(locationType)
            .map(SmartLocationDataSourceGetSelectedLocation)
    }

    override fun setSelectedLocation(
        selectedLocationEntity: SelectedLocationEntity,
        replace: Boolean
    ): Completable {
        // Entities without a province and with at most one city, entities with several cities,
        // and single-province entities (resolved through the province table) are stored differently
        return if (selectedLocationEntity.provinceId == 0L && selectedLocationEntity.cities.size <= 1) {
            // replace is not passed on this branch.
            Completable.fromCallable(SaveSelectedLocationCallable(selectedLocationEntity, this, false))
        } else {
            // Several cities are saved directly even when provinceId is set, skipping the province
            // lookup.
            if (selectedLocationEntity.cities.size > 1) {
                Completable.fromCallable(
                    SaveSelectedLocationCallable(selectedLocationEntity, this, replace)
                )
            } else {
                // Here provinceId is non-zero and there is at most one city, so saving depends on
                // what provinceDao.select emits for that id.
                provinceDao.select(selectedLocationEntity.provinceId).flatMapCompletable(
                    SmartLocationDataSourceSetSelectedLocation(
                        selectedLocationEntity,
                        this,
                        replace
                    )
                )
            }
        }
    }

    /**
     * Coordinates go to the remote service as given, with no local DAO involved.
     */
    override fun detectLocation(latitude: Double, longitude: Double) =
        d.u(api.detectLocation(latitude, longitude)).map(
            SmartLocationDataSourceDetectLocation
        )

}
