package com.lorvotro.data.datasource.dranolin

import com.lorvotro.data.network.dranolin.DranoLinDataService
import io.reactivex.Observable
import org.osmdroid.tileprovider.modules.d
import javax.inject.Inject

class SmartDranoLinDataSource @Inject constructor(
    private val dataService: DranoLinDataService
) : DranoLinDataSourceContract {

    override fun search(
        searchText: String, latitude: Double, longitude: Double
    ): Observable<DranoLinSearchResultResponse> {
        // Each response emits only its data field.
        return d.t(
            dataService
                .search(searchText, latitude, longitude)
                .map { it.data }
        )
    }
}
