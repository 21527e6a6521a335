/*
 * Adapts the DranoLin data source to SecurePurchaseRepository. Place search is handed straight
 * through. Setting and checking a status call the data source's service, and one private mapper
 * turns each remote DranoLinStatus into a domain DranoLinStatusObject. Every method casts
 * dataSource to SmartDranoLinDataSource, so any other DranoLinDataSourceContract implementation
 * makes each call fail with a ClassCastException. Because both status calls emit the mapper's
 * result, a change to the status model is made in that mapper.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.dranolin.DranoLinDataSourceContract
import com.lorvotro.data.datasource.dranolin.SmartDranoLinDataSource
import com.lorvotro.data.entity.model.remote.dranolin.DranoLinStatus
import com.lorvotro.domain.entity.NpsObject
import com.lorvotro.domain.entity.dranolin.DranoLinStatusButtonObject
import com.lorvotro.domain.entity.dranolin.DranoLinStatusButtonPopupInputObject
import com.lorvotro.domain.entity.dranolin.DranoLinStatusButtonPopupObject
import com.lorvotro.domain.entity.dranolin.DranoLinStatusObject
import com.lorvotro.domain.entity.dranolin.SecureStatus
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repository.SecurePurchaseRepository
import java.util.HashMap
import javax.inject.Inject

/**
 * The class holds no state besides the injected data source, and each call is forwarded to it.
 * Results come from the data source's search method or from its dranoLinDataService.
 */
class DranoLinRepositoryImpl @Inject constructor(
    val dataSource: DranoLinDataSourceContract
) : SecurePurchaseRepository {
    /**
     * This API version answers the search with places (name, subtitle and position), passed on as
     * they come.
     */
    override fun search(searchText: String, latitude: Double, longitude: Double) =
        (dataSource as SmartDranoLinDataSource).search(
            searchText,
            latitude,
            longitude
        )

    /**
     * setStatus goes through CompletableUseCase.mapSingleErrors, but checkStatus calls the service directly, although both build
     * the same response fields.
     */
    override fun setStatus(url: String, inputs: HashMap<String, String>) =
        CompletableUseCase.mapSingleErrors((dataSource as SmartDranoLinDataSource).dranoLinDataService.setStatus(
            url, inputs
        )).map { toStatusObject(it) }

    /**
     * The status is looked up by shop code and room id. When several SecureStatus entries share a
     * statusId, find takes the first in declaration order.
     */
    override fun checkStatus(shopCode: Long, roomId: String) =
        (dataSource as SmartDranoLinDataSource).dranoLinDataService.status(
            shopCode, roomId
        ).map { toStatusObject(it) }

    /**
     * A status number the app does not know reads as disabled.
     */
    private fun toStatusObject(status: DranoLinStatus) = DranoLinStatusObject(
        status.id,
        status.revenue,
        status.price,
        status.icon,
        SecureStatus.values().find { it.statusId == status.status } ?: SecureStatus.STATE_DISABLED,
        status.title,
        status.description,
        status.buttons?.map { button ->
            DranoLinStatusButtonObject(
                button.id, button.url, button.deepLink, button.title, button.icon, button.type,
                button.popup?.let { popup ->
                    DranoLinStatusButtonPopupObject(
                        popup.action,
                        popup.inputs?.map {
                            // Nested values keep their nulls. Null buttons, popup, inputs or nps
                            // stay null and are not turned into empty lists or defaults; only the
                            // status number gets a fallback.
                            DranoLinStatusButtonPopupInputObject(it.id, it.title, it.index, it.required, it.type)
                        },
                        popup.title,
                        popup.description,
                        popup.icon
                    )
                }
            )
        },
        status.isDeliverable,
        status.nps?.let { NpsObject(it.maxScore, it.minScore, it.question) }
    )
}
