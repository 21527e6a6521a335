/*
 * Searches locations by text around a latitude and longitude through DranoLinDataService, keeps
 * only each response's data list, and returns that stream wrapped by
 * CompletableUseCase.mapObservableErrors.
 */
package com.lorvotro.data.datasource.dranolin

import com.lorvotro.data.entity.model.remote.LocationSearchResponse
import com.lorvotro.data.network.dranolin.DranoLinDataService
import io.reactivex.Observable
import org.osmdroid.tileprovider.modules.CompletableUseCase
import javax.inject.Inject

class SmartDranoLinDataSource @Inject constructor(
    val dranoLinDataService: DranoLinDataService
) : DranoLinDataSourceContract {

    fun search(
        searchText: String, latitude: Double, longitude: Double
    ): Observable<List<LocationSearchResponse>> {
        return CompletableUseCase.mapObservableErrors(
            dranoLinDataService
                .search(searchText, latitude, longitude)
                .map { it.data }
        )
    }
}
