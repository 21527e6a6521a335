/*
 * Wraps a remote service for payment-related calls and adds app-side handling on the way back.
 * Coupon checks and fetches pass straight through. The submit call rewrites the returned URL with
 * a ticket read from preferences. The gateway call flattens a domain request object into the
 * service's request type.
 */
package com.lorvotro.data.datasource.bradavel

import com.lorvotro.core.common.general.extension.orFalse
import com.microsoft.clarity.payment.PopulatePaymentWaysData
import com.microsoft.clarity.preferences.PreferencesHelper
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFen
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenPayment
import com.lorvotro.data.entity.model.remote.zaldefen.coupon.CouponCodeCheck
import com.lorvotro.data.extension.wrapSingle
import com.lorvotro.data.network.BradaVelDataService
import com.lorvotro.data.entity.model.remote.checkout.GatewayData
import com.lorvotro.data.entity.model.remote.checkout.ZaldefenGatewaysRequest
import com.lorvotro.domain.entity.checkout.ZaldefenGatewaysRequestObject
import io.reactivex.Single

class SmartBradaVelDataSource(
    private val service: BradaVelDataService,
    private val preferencesHelper: PreferencesHelper,
    populatePaymentWaysData: PopulatePaymentWaysData
) : BradaVelMarker {
    fun checkCouponCode(id: Long, request: CouponCodeCheck.Request) =
        service.checkCouponCode(id, request)

    fun sendSelectedBradaVel(
        adId: String,
        request: ZaldeFenPayment.Request
    ): Single<ZaldeFenPayment.Response> {
        // request.flavor travels inside the request body and also as a separate argument, and a
        // response whose URL is null is returned unchanged.
        return service.sendSelectedBradaVel(adId, request, request.flavor)
            .wrapSingle()
            .map { response ->
                if (response.url != null)
                    // The separator depends on whether a query already exists, so "/p" becomes
                    // "/p?xTicket=T" while "/p?a=1" becomes "/p?a=1&xTicket=T".
                    response.url =
                        String.format(
                            "%s%sxTicket=%s",
                            response.url,
                            if (response.url?.contains('?').orFalse()) "&" else "?",
                            preferencesHelper.truePaymentSDKSecurityTicket
                        )
                response
            }
    }

    fun getBradaVel(path: String, requestType: Int): Single<ZaldeFen> =
        service.getBradaVel(path, requestType).wrapSingle()

    /**
     * Fields are copied into ZaldefenGatewaysRequest by position, so a change to that
     * constructor's parameter order must be matched here.
     */
    fun getGateways(param: ZaldefenGatewaysRequestObject): Single<GatewayData> =
        service.getGateways(
            param.flavor,
            ZaldefenGatewaysRequest(
                param.totalPrice, param.type, param.flavor, param.couponCode, param.listingId,
                param.zaldeFenIds, param.bumpItemId, param.bumpType, param.mandatoryId
            )
        ).wrapSingle()
}
