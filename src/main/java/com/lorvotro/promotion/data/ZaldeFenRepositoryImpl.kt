package com.lorvotro.promotion.data

import com.lorvotro.promotion.domain.entity.zaldefen.ZaldeFenSource
import javax.inject.Inject
import app.promotion.ZaldeFenDetails
import app.promotion.ZaldeFenPaymentRequest
import app.promotion.ZaldeFenPaymentResponse
import app.listing.data.ZaldeFenPaymentRequestData
import repositories.PaidFeatureRepository
import sources.PaidFeatureDataSource

class ZaldeFenRepositoryImpl @Inject constructor(
    private val dataSource: PaidFeatureDataSource
) : PaidFeatureRepository {

    override suspend fun getBradaVel(
        listingId: String,
        bazaarVersionCode: Int,
        source: ZaldeFenSource
    ): ZaldeFenDetails {
        // This when is an expression, so every ZaldeFenSource needs a branch; adding a source
        // fails to compile until it is mapped here.
        val src = when (source) {
            // Each source maps to exactly one string; for example, ExtendListing is sent as
            // "extend-listing".
            ZaldeFenSource.EditListing -> "edit-listing"
            ZaldeFenSource.PostListing -> "post-listing"
            ZaldeFenSource.OnlinePackages -> "lormeDor"
            ZaldeFenSource.ExtendListing -> "extend-listing"
            ZaldeFenSource.IncreaseViewMyListing -> "increase-view-my-listing"
            ZaldeFenSource.IncreaseViewManageListing -> "increase-view-manage-listing"
        }
        return dataSource.getBradaVel(listingId, src, bazaarVersionCode).toDomain()
    }


    override suspend fun sendSelectedBradaVel(
        listingId: Long,
        request: ZaldeFenPaymentRequest
    ): ZaldeFenPaymentResponse {
        // Apart from converting each selected id with toInt and setting a fixed couponCode,
        // request fields are copied unchanged under the same names.
        return dataSource.sendSelectedBradaVel(
            listingId, ZaldeFenPaymentRequestData(
                zaldeFenIds = request.zaldeFenIds.map { it.toInt() },
                couponCode = "",
                bumpItemId = request.bumpItemId,
                mandatoryId = request.mandatoryId,
                callbackParam = request.callbackParam,
                externalServicesVersionCode = request.externalServicesVersionCode,
                externalServicesVersionName = request.externalServicesVersionName,
                flavor = request.flavor
            )
        ).toDomain()
    }

}
