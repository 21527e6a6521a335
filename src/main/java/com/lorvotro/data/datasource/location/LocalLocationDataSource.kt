package com.lorvotro.data.datasource.location

import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.data.entity.model.remote.GeoResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/** The location source the location repository and use cases read through LocationDataSourceImpl. */
interface LocalLocationDataSource : LocationMarker {
    fun getSelectedLocation(locationType: Int?): Flowable<SelectedLocationEntity>

    fun setSelectedLocation(selectedLocationEntity: SelectedLocationEntity, replace: Boolean): Completable

    fun detectLocation(latitude: Double, longitude: Double): Single<GeoResponse>
}
