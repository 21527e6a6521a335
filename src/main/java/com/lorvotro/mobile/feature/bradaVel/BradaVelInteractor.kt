package com.lorvotro.mobile.feature.bradaVel

import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenPayment
import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.feature.bradaVel.model.ZaldeFenResponseModel
import io.reactivex.Single
import javax.inject.Inject

/**
 * The paid-features screen's server call (see BradaVelFragment): the selection is sent to
 * the API's `paid-feature/{listing}` for the given store flavor, with the direct gateway as the
 * current app sends it when none is chosen. The answer is read as the screen's response: its
 * message is the title, its payment page the description, its success whether it went through.
 */
open class BradaVelInteractor @Inject constructor(private val apiService: ApiService) {

    fun pay(listingId: Int, request: BradaVelRequest, flavor: String): Single<ZaldeFenResponseModel> =
            apiService.sendSelectedBradaVel(listingId,
                    ZaldeFenPayment.Request(
                            zaldeFenIds = request.zaldeFenIds,
                            couponCode = request.couponCode,
                            bumpItemId = request.bumpItemId,
                            mandatoryId = null,
                            callbackParam = null,
                            gatewayName = "direct"
                    ).apply { this.flavor = flavor },
                    flavor)
                    .map { ZaldeFenResponseModel(it.message, it.url, it.success ?: false, null) }
}
