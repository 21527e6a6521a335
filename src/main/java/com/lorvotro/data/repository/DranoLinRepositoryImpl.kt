package com.lorvotro.data.repository

import com.lorvotro.data.datasource.dranolin.DranoLinDataSourceContract
import com.lorvotro.data.datasource.dranolin.SmartDranoLinDataSource
import org.osmdroid.tileprovider.modules.d
import repository.SecurePurchaseRepository
import java.util.HashMap
import javax.inject.Inject

class DranoLinRepositoryImpl @Inject constructor(
    val dataSource: DranoLinDataSourceContract
) : SecurePurchaseRepository {
    /**
     * Every emitted result list is flattened and mapped, then merged into one list. That list is
     * emitted only once the search source completes.
     */
    override fun search(searchText: String, latitude: Double, longitude: Double) =
        (dataSource as SmartDranoLinDataSource).search(
            searchText,
            latitude,
            longitude
        ).flatMapIterable { it }
            .map {
                // The nested shop is converted with Shop.from, and the blocked and verified flags
                // are copied as they are.
                SearchResponseObject(Shop.from(it.shop), it.isBlocked, it.isVerified)
            }.toList().toObservable()

    /**
     * setStatus goes through d.u, but checkStatus calls the service directly, although both build
     * the same response fields.
     */
    override fun setStatus(url: String, inputs: HashMap<String, String>) =
        d.u((dataSource as SmartDranoLinDataSource).dranoLinDataService.setStatus(
            url, inputs
        )).map {
            SetStatusResponseObject(
                it.code,
                it.confirmStatus,
                ConfirmData.from(it.confirmData)
            )
        }

    override fun checkStatus(shopCode: Long, roomId: String) =
        (dataSource as SmartDranoLinDataSource).dranoLinDataService.status(
            shopCode, roomId
        ).map {
            CheckStatusResponseObject(
                it.code,
                it.confirmStatus,
                ConfirmData.from(it.confirmData)
            )
        }
}
