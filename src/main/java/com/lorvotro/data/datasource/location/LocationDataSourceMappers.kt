package com.lorvotro.data.datasource.location

import com.lorvotro.core.common.data.db.entity.ProvinceEntity
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.data.entity.model.remote.GeoResponse
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/** The stored selection of a type, or an empty one with zero ids when none is stored. */
object SmartLocationDataSourceGetSelectedLocation : Function<List<SelectedLocationEntity>, SelectedLocationEntity> {
    override fun apply(rows: List<SelectedLocationEntity>): SelectedLocationEntity =
        rows.firstOrNull() ?: SelectedLocationEntity(0, 0L, "", 0L, "", 0L, "", "", "", "", "", 0.0, 0.0, false, null, false,
            ArrayList(), ArrayList())
}

/** A delivery location without coordinates takes them from its city; if the city is unknown it becomes empty. */
class SmartLocationDataSourceGetDeliveryLocationByType(private val owner: LocationDataSourceImpl) :
    Function<List<SelectedLocationEntity>, SelectedLocationEntity> {
    override fun apply(rows: List<SelectedLocationEntity>): SelectedLocationEntity {
        val location = rows.firstOrNull() ?: return SmartLocationDataSourceGetSelectedLocation.apply(rows)
        if ((location.latitude ?: 0.0) != 0.0 && (location.longitude ?: 0.0) != 0.0) return location
        val city = owner.cityDao.selectSync(location.cityId) ?: return SmartLocationDataSourceGetSelectedLocation.apply(emptyList())
        location.latitude = city.lat.toDoubleOrNull()
        location.longitude = city.lon.toDoubleOrNull()
        return location
    }
}

/** Saves the selection once its province name is filled from the province table. */
class SmartLocationDataSourceSetSelectedLocation(
    private val selectedLocationEntity: SelectedLocationEntity,
    private val owner: LocationDataSourceImpl,
    private val replace: Boolean
) : Function<ProvinceEntity, CompletableSource> {
    override fun apply(province: ProvinceEntity): CompletableSource {
        selectedLocationEntity.provinceName = province.name
        return Completable.fromCallable(SaveSelectedLocationCallable(selectedLocationEntity, owner, replace))
    }
}

/** The first place the server found for the coordinates. */
object SmartLocationDataSourceDetectLocation : Function<List<GeoResponse>, GeoResponse> {
    override fun apply(places: List<GeoResponse>): GeoResponse = places.first()
}
